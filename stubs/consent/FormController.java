// Stand-in for the consent SDK's form controller: loads the form page, reports it loaded once, shows it in a dialog.
package consent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicReference;

public final class FormController {
    public final Context context;
    public final FormData formData;
    public final Object webViewProvider;
    public FormWebView webView;
    /** Cleared by the first of page finished or load timeout, so only one listener is told. */
    public final AtomicReference<FormListeners> listeners = new AtomicReference<>();
    public AlertDialog dialog;

    public FormController(Context context, FormData formData) {
        this.context = context;
        this.formData = formData;
        this.webViewProvider = new WebViewProvider(context, this);
    }

    public void onPageFinished() {
        FormListeners pending = listeners.getAndSet(null);
        if (pending != null) {
            pending.success.onFormLoaded(this);
        }
    }

    /** Shows the page in a dialog; accepting stores the consent as obtained. */
    public void show(Activity activity) {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        dialog = new AlertDialog.Builder(activity)
                .setView(webView)
                .setPositiveButton(android.R.string.ok, (d, which) ->
                        ConsentComponents.of(activity).consentManagerProvider.get().consent.preferences
                                .edit().putInt("consent_status", ConsentStore.STATUS_OBTAINED).apply())
                .create();
        dialog.show();
    }
}
