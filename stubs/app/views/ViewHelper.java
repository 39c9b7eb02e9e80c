// Stand-in for the support library's view compat: its per-view tag map and horizontal offset.
package app.views;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static final WeakHashMap<View, Object> tags = new WeakHashMap<>();

    public static void offsetHorizontally(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
