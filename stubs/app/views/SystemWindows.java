// Stand-in for the support library's fits-system-windows query.
package app.views;

import android.view.View;

public final class SystemWindows {
    public static boolean getFitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }
}
