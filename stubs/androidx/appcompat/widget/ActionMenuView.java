// Stand-in for the support library's ActionMenuView: the callbacks and presenter its merged listeners read.
package androidx.appcompat.widget;

import app.menu.MenuCallback;

public class ActionMenuView {
    public MenuCallback x;
    public p_2 C;
    public m_2 v;
}
