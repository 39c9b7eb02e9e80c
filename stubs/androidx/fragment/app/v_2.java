// Stand-in for the support library's activity fragment host (R8 name v_2): t is the activity's fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public final class v_2 {
    public final n0_2 t;

    public v_2(Activity activity) {
        this.t = new n0_2(activity, null);
    }
}
