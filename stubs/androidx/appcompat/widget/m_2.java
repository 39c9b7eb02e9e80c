// Stand-in for the support library's action-menu presenter (R8 name m_2): its menu, outer callback and overflow state.
package androidx.appcompat.widget;

import app.menu.MenuModel;
import app.menu.PresenterCallback;

public class m_2 {
    public MenuModel e;
    public PresenterCallback g;
    public boolean overflowShowing;

    public boolean i() {
        return overflowShowing;
    }
}
