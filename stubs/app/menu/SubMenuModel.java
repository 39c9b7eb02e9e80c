// Stand-in for the support library's submenu builder: its parent menu and the item that opens it.
package app.menu;

import android.view.MenuItem;

public abstract class SubMenuModel extends MenuModel {
    public MenuModel parent;
    public MenuItem item;

    @Override
    public MenuModel getRootMenu() {
        return parent.getRootMenu();
    }
}
