// Stand-in for the support library's activity delegate: its window callback and action-menu closing.
package app.compat;

import android.view.Window;

import app.menu.MenuModel;

public class ActivityDelegate {
    public Window.Callback windowCallback;

    public Window.Callback getWindowCallback() {
        return windowCallback;
    }

    public void checkCloseActionMenu(MenuModel menu) {
        Window.Callback cb = getWindowCallback();
        if (cb != null) {
            cb.onPanelClosed(108, menu);
        }
    }
}
