// Stand-in for the consent SDK's form factory: formData gives the offered form (or null), builderProvider a new form builder.
package consent;

import androidx.appcompat.widget.a0_2;

import java.util.function.Supplier;

public final class FormFactory {
    public final Supplier<FormData> formData;
    public final Supplier<a0_2> builderProvider;

    public FormFactory(ConsentComponents components) {
        formData = () -> components.formData;
        builderProvider = () -> new a0_2(components);
    }
}
