// Stand-in for the material library's SwipeDismissBehavior: its swipe settings and which views it may dismiss.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public float alphaStartSwipeDistance;
    public float alphaEndSwipeDistance;
    public int swipeDirection;

    public boolean canSwipeDismissView(View view) {
        return view != null;
    }
}
