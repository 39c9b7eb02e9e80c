// Stand-in for the support library's fragment manager: keeps the added fragments of an activity or of a host fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class FragmentManager {
    /** The activity for an activity's manager, null for a child manager. */
    public final Activity activity;
    /** The fragment whose children this manager holds, null for an activity's manager. */
    public final Fragment host;
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    protected FragmentManager(Activity activity, Fragment host) {
        this.activity = activity;
        this.host = host;
    }

    public Context getContext() {
        return host != null ? host.getContext() : activity;
    }

    /** Registers the fragment here without making its view. */
    public void attach(Fragment fragment, String tag) {
        if (fragment.manager != null) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        fragment.manager = this;
        fragment.parentFragment = host;
        fragment.tag = tag;
        fragments.add(fragment);
    }

    /** Adds the fragment and makes its view, in the container with that id when the id is not 0. */
    public void add(Fragment fragment, int containerId, String tag) {
        attach(fragment, tag);
        ViewGroup container = null;
        if (containerId != 0) {
            // A missing id gives a null container here, unlike the library, which throws.
            container = (ViewGroup) (host != null ? host.view.findViewById(containerId) : activity.findViewById(containerId));
        }
        fragment.onAdded(container);
    }

    public void remove(Fragment fragment) {
        if (!fragments.remove(fragment)) {
            return;
        }
        fragment.onRemoved();
        fragment.manager = null;
    }

    /** Removes every fragment, as when the host goes away. */
    public void destroy() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            remove(fragment);
        }
    }
}
