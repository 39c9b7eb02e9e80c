// Stand-in for the support library's fragment manager implementation.
package androidx.fragment.app;

import android.app.Activity;

public final class FragmentManagerImpl extends FragmentManager {
    public FragmentManagerImpl(Activity activity, Fragment host) {
        super(activity, host);
    }
}
