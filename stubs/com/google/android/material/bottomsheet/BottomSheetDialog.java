// Stand-in for the material library's bottom-sheet dialog: a full-width dialog at the bottom of the screen.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetDialog extends Dialog {
    public BottomSheetBehavior behavior;
    public boolean cancelable = true;

    public BottomSheetDialog(Context context) {
        super(context);
        // A sheet has no title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Makes the sheet's behavior; it is hideable when the dialog is cancelable. */
    public void ensureContainerAndBehavior() {
        if (behavior == null) {
            behavior = new BottomSheetBehavior();
            behavior.hideable = cancelable;
        }
    }

    @Override
    public void setContentView(View view) {
        ensureContainerAndBehavior();
        super.setContentView(view);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
        if (behavior != null) {
            behavior.hideable = flag;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The material dialog fills the window; here the window wraps content at the bottom.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
