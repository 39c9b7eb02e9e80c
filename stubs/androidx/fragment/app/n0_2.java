// Stand-in for the support library's fragment manager implementation (R8 name n0_2).
package androidx.fragment.app;

import android.app.Activity;

public final class n0_2 extends FragmentManager {
    public n0_2(Activity activity, s_2 host) {
        super(activity, host);
    }
}
