// Stand-in for the consent SDK's pair of form-load listeners.
package consent;

public final class FormListeners {
    public final FormLoadedListener success;
    public final FormLoadFailedListener failure;

    public FormListeners(FormLoadedListener success, FormLoadFailedListener failure) {
        this.success = success;
        this.failure = failure;
    }
}
