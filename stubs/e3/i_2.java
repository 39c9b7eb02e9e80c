// Stand-in for the material library's bottom-sheet dialog (R8 name i_2): a full-width dialog at the bottom of the screen.
package e3;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class i_2 extends Dialog {
    public BottomSheetBehavior g;
    public boolean cancelable = true;

    public i_2(Context context) {
        super(context);
        // A sheet has no title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Makes the sheet's behavior; it is hideable when the dialog is cancelable. */
    public void i() {
        if (g == null) {
            g = new BottomSheetBehavior();
            g.I = cancelable;
        }
    }

    @Override
    public void setContentView(View view) {
        i();
        super.setContentView(view);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
        if (g != null) {
            g.I = flag;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
