// Stand-in for the support library's ActionMenuView: the callbacks and presenter its merged listeners read.
package androidx.appcompat.widget;

import app.menu.MenuCallback;

public class ActionMenuView {
    /** The toolbar's menu-item-click listener: only its type is used. */
    public interface OnMenuItemClickListener {
    }

    public MenuCallback menuBuilderCallback;
    public OnMenuItemClickListener onMenuItemClickListener;
    public ActionMenuPresenter presenter;
}
