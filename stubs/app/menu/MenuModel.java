// Stand-in for the support library's menu builder: a menu with a root menu and a close that names its scope.
package app.menu;

import android.view.Menu;

public abstract class MenuModel implements Menu {
    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        close();
    }
}
