// Stand-in for the support library's action-menu presenter: its menu, outer callback and overflow state.
package androidx.appcompat.widget;

import app.menu.MenuModel;
import app.menu.PresenterCallback;

public class ActionMenuPresenter {
    public MenuModel menu;
    public PresenterCallback callback;
    public boolean overflowShowing;

    public boolean isOverflowMenuShowing() {
        return overflowShowing;
    }
}
