// Stand-in for the support library's apply-window-insets listener.
package app.views;

import android.view.View;

public interface InsetsListener {
    WindowInsetsModel onApplyWindowInsets(View v, WindowInsetsModel insets);
}
