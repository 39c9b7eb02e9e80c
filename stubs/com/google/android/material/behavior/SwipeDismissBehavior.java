// Stand-in for the material library's SwipeDismissBehavior: its swipe settings and which views it may dismiss.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public float f;
    public float g;
    public int d;

    public boolean r(View view) {
        return view != null;
    }
}
