// Stand-in for the consent SDK's form web view: a WebView that knows its form controller.
package consent;

import android.content.Context;
import android.webkit.WebView;

public final class FormWebView extends WebView {
    public final FormController controller;

    public FormWebView(Context context, FormController controller) {
        super(context);
        this.controller = controller;
    }
}
