// Stand-in for the support library's fragment controller of an activity: b is its fragment host.
package androidx.fragment.app;

import android.app.Activity;

public final class FragmentController {
    public final v_2 b;

    public FragmentController(Activity activity) {
        this.b = new v_2(activity);
    }
}
