// Stand-in for the support library's menu host helper: its list of menu providers.
package app.menu;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHost {
    public final CopyOnWriteArrayList<Object> menuProviders = new CopyOnWriteArrayList<>();
}
