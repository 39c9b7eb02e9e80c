// Stand-in for the material library's tab layout: a row of tappable labelled tabs; a tap selects the tab and tells the selected listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    /** One tab: its position and the view a user taps. */
    public static final class Tab {
        public final TextView view;
        public int position = -1;

        Tab(TextView view) {
            this.view = view;
        }

        public void setText(CharSequence text) {
            view.setText(text);
        }
    }

    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    public final ArrayList<Tab> tabs = new ArrayList<>();
    /** The selected tab's position, -1 for none. */
    public int selected = -1;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        Tab tab = new Tab(view);
        view.setOnClickListener(v -> selectTab(tab.position));
        return tab;
    }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // Unlike the material TabLayout, adding the first tab does not select it.
        mark(selected);
    }

    public void removeAllTabs() {
        tabs.clear();
        removeAllViews();
        selected = -1;
    }

    /** Selects the tab; a change is told to the listeners. */
    public void selectTab(int position) {
        // Reselecting is ignored; the material TabLayout reports it as a reselect.
        if (position < 0 || position >= tabs.size() || position == selected) {
            return;
        }
        selected = position;
        mark(position);
        for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
            listener.onTabSelected(tabs.get(position));
        }
    }

    /** Shows the tab at position + offset as selected, without telling the listeners. */
    public void setScrollPosition(int position, float offset, boolean updateSelectedText, boolean updateIndicator, boolean updateScroll) {
        int shown = Math.round(position + offset);
        if (shown >= 0 && shown < tabs.size()) {
            mark(shown);
        }
    }

    private void mark(int position) {
        for (Tab tab : tabs) {
            boolean on = tab.position == position;
            tab.view.setSelected(on);
            tab.view.setAlpha(on ? 1f : 0.6f);
        }
    }
}
