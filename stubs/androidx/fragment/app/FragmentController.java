// Stand-in for the support library's fragment controller of an activity: host is its fragment host.
package androidx.fragment.app;

import android.app.Activity;

public final class FragmentController {
    public final FragmentHostCallback host;

    public FragmentController(Activity activity) {
        this.host = new FragmentHostCallback(activity);
    }
}
