// Stand-in for the support library's fragment pager adapter: each page is a fragment, made once and kept.
package androidx.viewpager2.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter {
    public final FragmentManager fragmentManager;
    public final Lifecycle lifecycle;
    public final SparseArray<Fragment> fragments = new SparseArray<>();

    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        this.fragmentManager = fragmentManager;
        this.lifecycle = lifecycle;
    }

    /** The page factory: a new fragment for the page at this position. */
    public abstract Fragment createFragment(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        FrameLayout box = new FrameLayout(parent.getContext());
        box.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(box);
    }

    /** Puts the page's fragment view in the holder; the fragment is made and added to the manager on first use. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameLayout box = (FrameLayout) holder.itemView;
        Fragment page = fragments.get(position);
        if (page == null) {
            page = createFragment(position);
            // Fragments are kept for good here, but the library removes the fragments of recycled
            // pages and saves their state.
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
