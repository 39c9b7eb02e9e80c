// Stand-in for the consent SDK's form factory: formData gives the offered form (or null), builderProvider a new form builder.
package consent;

import java.util.function.Supplier;

public final class FormFactory {
    public final Supplier<FormData> formData;
    public final Supplier<FormBuilder> builderProvider;

    public FormFactory(ConsentComponents components) {
        formData = () -> components.formData;
        builderProvider = () -> new FormBuilder(components);
    }
}
