// Stand-in for the consent SDK's form module: the provider of a controller for the form data.
package consent;

public final class FormModule {
    public final ControllerProvider controllerProvider;

    public FormModule(ConsentComponents components, FormData formData) {
        this.controllerProvider = new ControllerProvider(components, formData);
    }
}
