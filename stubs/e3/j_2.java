// Stand-in for the material library's bottom-sheet dialog fragment (R8 name j_2): when added, shows its view in an i_2 dialog.
package e3;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class j_2 extends androidx.fragment.app.s_2 {
    public Dialog f0;
    /** Cancelable: back or a tap outside closes the dialog. */
    public boolean h0_3 = true;
    /** Shows a dialog; when false the fragment is added like a plain one. */
    public boolean i0 = true;

    @Override
    public void onAdded(ViewGroup container) {
        if (!i0) {
            super.onAdded(container);
            return;
        }
        i_2 dialog = new i_2(h());
        f0 = dialog;
        dialog.setCancelable(h0_3);
        dialog.setCanceledOnTouchOutside(h0_3);
        view = s(LayoutInflater.from(dialog.getContext()), null);
        if (view != null) {
            dialog.setContentView(view);
        }
        // A dialog closed by the user removes the fragment as well.
        dialog.setOnDismissListener(d -> G(true, true));
        dialog.show();
    }

    @Override
    public void onRemoved() {
        super.onRemoved();
        if (f0 != null) {
            f0.setOnDismissListener(null);
            if (f0.isShowing()) {
                f0.dismiss();
            }
        }
    }

    /** Dismisses: the fragment is removed from its manager and its dialog closed. */
    public void G(boolean allowStateLoss, boolean fromOnDismiss) {
        if (manager != null) {
            manager.remove(this);
        }
    }
}
