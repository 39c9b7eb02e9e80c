// Stand-in for the consent SDK's form controller provider: get() makes a controller for the form data.
package consent;

public final class ControllerProvider {
    public final ConsentComponents components;
    public final FormData formData;

    public ControllerProvider(ConsentComponents components, FormData formData) {
        this.components = components;
        this.formData = formData;
    }

    public FormController get() {
        FormController controller = new FormController(components.context, formData);
        components.controller = controller;
        return controller;
    }
}
