// Stand-in for the support library's fragment pager adapter (R8 name d_2): each page is a fragment, made once and kept.
package androidx.viewpager2.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import w0.f1_2;
import w0.g0_2;

public abstract class d_2 extends g0_2 {
    public final FragmentManager fragmentManager;
    public final Lifecycle lifecycle;
    public final SparseArray<Fragment> fragments = new SparseArray<>();

    public d_2(FragmentManager fragmentManager, Lifecycle lifecycle) {
        this.fragmentManager = fragmentManager;
        this.lifecycle = lifecycle;
    }

    /** The page factory: a new fragment for the page at this position. */
    public abstract Fragment createFragment(int position);

    @Override
    public f1_2 e(RecyclerView parent) {
        FrameLayout box = new FrameLayout(parent.getContext());
        box.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new f1_2(box);
    }

    /** Puts the page's fragment view in the holder; the fragment is made and added to the manager on first use. */
    @Override
    public void d(f1_2 holder, int position) {
        FrameLayout box = (FrameLayout) holder.a;
        Fragment page = fragments.get(position);
        if (page == null) {
            page = createFragment(position);
            fragments.put(position, page);
            fragmentManager.attach(page, "f" + position);
            page.view = page.onCreateView(LayoutInflater.from(box.getContext()), box);
        }
        box.removeAllViews();
        View view = page.view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            box.addView(view);
        }
    }
}
