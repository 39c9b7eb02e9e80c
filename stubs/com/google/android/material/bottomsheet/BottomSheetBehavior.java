// Stand-in for the material library's bottom-sheet behavior: whether the sheet can be hidden (I) and its state callbacks (W).
package com.google.android.material.bottomsheet;

import java.util.ArrayList;

public class BottomSheetBehavior {
    /** Hideable: the sheet may be swiped or cancelled away. */
    public boolean I = true;
    /** The sheet's state callbacks. */
    public final ArrayList W = new ArrayList();

    public BottomSheetBehavior() {
    }
}
