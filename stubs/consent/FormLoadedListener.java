// Stand-in for the consent SDK's form-loaded listener.
package consent;

public interface FormLoadedListener {
    void onFormLoaded(FormController form);
}
