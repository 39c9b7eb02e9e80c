// Stand-in for the support library's Toolbar: its menu view and menu-provider host.
package androidx.appcompat.widget;

import app.menu.MenuHost;

public class Toolbar {
    public ActionMenuView menuView;
    public final MenuHost menuHostHelper = new MenuHost();
}
