// Stand-in for the consent SDK's consent-information update: stores the status, offers the form, tells a listener on the main thread.
package tasks;

import android.app.Activity;
import android.content.SharedPreferences;

import app.contracts.Capability;

import background.TaskRunner;

import consent.ConsentComponents;
import consent.ConsentStore;
import consent.FormData;
import consent.FormError;
import consent.FormErrorInfo;
import consent.InfoUpdatedListener;
import consent.MainThread;

import consentparams.ConsentRequestParams;

/**
 * Updates the consent status with no network request, unlike the consent SDK, which asks its
 * server: any status but obtained becomes required and is committed with the under-age flag, a
 * fixed built-in form is set, and the update listener is posted to the main thread.
 */
public final class ConsentUpdateTask implements Runnable {
    static final String FORM_HTML = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
            + "</head><body><h2>Your privacy</h2><p>This app shows ads. Tap OK to agree that ads and"
            + " their measurement may use data from this device.</p></body></html>";

    public final TaskRunner runner;
    public final Activity activity;
    public final ConsentRequestParams params;
    public final InfoUpdatedListener onUpdated;
    public final Capability onUpdateFailed;

    public ConsentUpdateTask(TaskRunner runner, Activity activity, ConsentRequestParams params,
                             InfoUpdatedListener onUpdated, Capability onUpdateFailed) {
        this.runner = runner;
        this.activity = activity;
        this.params = params;
        this.onUpdated = onUpdated;
        this.onUpdateFailed = onUpdateFailed;
    }

    @Override
    public void run() {
        try {
            ConsentComponents components = ConsentComponents.of(activity);
            SharedPreferences preferences = components.consentManagerProvider.get().consent.preferences;
            // An answer already given is kept; otherwise consent is required and the form offered.
            int status = preferences.getInt("consent_status", ConsentStore.STATUS_UNKNOWN);
            if (status != ConsentStore.STATUS_OBTAINED) {
                status = ConsentStore.STATUS_REQUIRED;
            }
            boolean stored = preferences.edit()
                    .putInt("consent_status", status)
                    .putBoolean("under_age_of_consent", params.underAgeOfConsent)
                    .commit();
            if (!stored) {
                throw new FormErrorInfo("Could not store the consent status.", 1);
            }
            components.formData = new FormData("about:blank", FORM_HTML);
            MainThread.handler.post(onUpdated::onInfoUpdated);
        } catch (FormErrorInfo e) {
            FormError error = e.toError();
            MainThread.handler.post(() -> onUpdateFailed.onInfoUpdateFailed(error));
        }
    }
}
