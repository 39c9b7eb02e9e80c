// Stand-in for the support library's Toolbar: its menu view and menu-provider host.
package androidx.appcompat.widget;

import app.menu.MenuHost;

public class Toolbar {
    public ActionMenuView c_3;
    public final MenuHost I = new MenuHost();
}
