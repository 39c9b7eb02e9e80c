// Stand-in for the support library's activity fragment host: fragmentManager is the activity's fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public final class FragmentHostCallback {
    public final FragmentManagerImpl fragmentManager;

    public FragmentHostCallback(Activity activity) {
        this.fragmentManager = new FragmentManagerImpl(activity, null);
    }
}
