// Stand-in for the support library's layout-direction query.
package app.views;

import android.view.View;

public final class LayoutDirections {
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
