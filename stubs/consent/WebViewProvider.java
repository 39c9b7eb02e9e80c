// Stand-in for the consent SDK's web view provider: get() makes the form's web view.
package consent;

import android.content.Context;

public final class WebViewProvider {
    public final Context context;
    public final FormController controller;

    public WebViewProvider(Context context, FormController controller) {
        this.context = context;
        this.controller = controller;
    }

    public FormWebView get() {
        return new FormWebView(context, controller);
    }
}
