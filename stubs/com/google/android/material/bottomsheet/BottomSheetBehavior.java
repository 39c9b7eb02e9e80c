// Stand-in for the material library's bottom-sheet behavior: whether the sheet can be hidden and its state callbacks.
package com.google.android.material.bottomsheet;

import java.util.ArrayList;

/**
 * Hideable starts true here; the material BottomSheetBehavior starts it false.
 */
public class BottomSheetBehavior {
    /** Hideable: the sheet may be swiped or cancelled away. */
    public boolean hideable = true;
    /** The sheet's state callbacks. */
    public final ArrayList callbacks = new ArrayList();

    public BottomSheetBehavior() {
    }
}
