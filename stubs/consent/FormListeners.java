// Stand-in for the consent SDK's pair of form-load listeners.
package consent;

import androidx.appcompat.widget.e2_2;

public final class FormListeners {
    public final FormLoadedListener success;
    public final e2_2 failure;

    public FormListeners(FormLoadedListener success, e2_2 failure) {
        this.success = success;
        this.failure = failure;
    }
}
