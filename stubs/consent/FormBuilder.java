// Stand-in for the consent SDK's form builder (its components and form data); a support-library view helper's role also keeps a view here.
package consent;

import android.view.View;

public final class FormBuilder {
    public final View view;
    public Object components;
    public Object formData;

    public FormBuilder(View view) {
        this.view = view;
    }

    public FormBuilder(ConsentComponents components) {
        this.view = null;
        this.components = components;
    }
}
