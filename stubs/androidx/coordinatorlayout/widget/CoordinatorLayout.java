// Stand-in for the support library's CoordinatorLayout: a layout that keeps its last window insets.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

import app.views.WindowInsetsModel;

public class CoordinatorLayout extends FrameLayout {
    public WindowInsetsModel lastInsets;
    public boolean drawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
