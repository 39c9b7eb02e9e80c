// Stand-in for the material library's bottom-sheet dialog fragment: when added, shows its view in a BottomSheetDialog.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class BottomSheetDialogFragment extends Fragment {
    public Dialog dialog;
    /** Cancelable: back or a tap outside closes the dialog. */
    public boolean cancelable = true;
    /** Shows a dialog; when false the fragment is added like a plain one. */
    public boolean showsDialog = true;

    @Override
    public void onAdded(ViewGroup container) {
        if (!showsDialog) {
            super.onAdded(container);
            return;
        }
        BottomSheetDialog sheet = new BottomSheetDialog(getContext());
        dialog = sheet;
        sheet.setCancelable(cancelable);
        sheet.setCanceledOnTouchOutside(cancelable);
        view = onCreateView(LayoutInflater.from(sheet.getContext()), null);
        if (view != null) {
            sheet.setContentView(view);
        }
        // A dialog closed by the user removes the fragment as well.
        sheet.setOnDismissListener(d -> dismissInternal(true, true));
        sheet.show();
    }

    @Override
    public void onRemoved() {
        super.onRemoved();
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /** Dismisses: the fragment is removed from its manager and its dialog closed. */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (manager != null) {
            manager.remove(this);
        }
    }
}
