// Stand-in for the support library's fragment: makes its view with onCreateView(...) when added to a manager.
package androidx.fragment.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

public class Fragment {
    /** The parent fragment: the host of the manager this fragment was added to, null at activity level. */
    public Fragment parentFragment;
    public final Lifecycle lifecycle = new Lifecycle();
    /** The manager this fragment is added to, null once removed. */
    public FragmentManager manager;
    public String tag;
    public View view;
    public FragmentManager children;

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** The context of the host, null when not added. */
    public Context getContext() {
        return manager == null ? null : manager.getContext();
    }

    /** The child fragment manager, made on first use. */
    public FragmentManager getChildFragmentManager() {
        // Made even when the fragment is not added, unlike the library, which then throws.
        if (children == null) {
            children = new FragmentManagerImpl(null, this);
        }
        return children;
    }

    /** Called by the manager after adding: makes the view and puts it in the container, if any. */
    public void onAdded(ViewGroup container) {
        view = onCreateView(LayoutInflater.from(getContext()), container);
        if (container != null && view != null) {
            container.addView(view);
        }
    }

    /** Called by the manager on removal: removes the children and takes the view off screen. */
    public void onRemoved() {
        if (children != null) {
            children.destroy();
        }
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
