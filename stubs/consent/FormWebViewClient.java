// Stand-in for the consent SDK's form web view client: a finished page tells the form controller.
package consent;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class FormWebViewClient extends WebViewClient {
    public final FormWebView formWebView;

    public FormWebViewClient(FormWebView formWebView) {
        this.formWebView = formWebView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        formWebView.controller.onPageFinished();
    }
}
