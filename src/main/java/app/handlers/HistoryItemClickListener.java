/*
 * Handles a click on one favorites or history row. It reaches the owning dialog through the
 * adapter's listener, a HistoryTabClickTarget, passes the row's from and to units to the dialog's
 * resultListener, and then dismisses the dialog. Both tab branches take the same steps. Nothing
 * happens when the adapter has no listener or the dialog has no resultListener.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

import app.callbacks.MagicCallback;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class HistoryItemClickListener implements View.OnClickListener {
    public final ConversionRecord entry;
    public final HistoryAdapter adapter;

    public HistoryItemClickListener(HistoryAdapter historyAdapter, ConversionRecord conversionEntry) {
        this.adapter = historyAdapter;
        this.entry = conversionEntry;
    }

    @Override
    public final void onClick(View view) {
        HistoryClickHandler clickListener = this.adapter.listener;
        if (clickListener != null) {
            // The cast expects a HistoryTabClickTarget. Any other HistoryClickHandler throws
            // ClassCastException here.
            int selectedTabIndex = ((HistoryTabClickTarget) clickListener).tabIndex;
            HistoryDialog dialog = ((HistoryTabClickTarget) clickListener).dialog;
            switch (selectedTabIndex) {
                case HistoryDialog.FAVORITES_TAB:
                    MagicCallback callback = dialog.resultListener;
                    if (callback != null) {
                        callback.onUnitsSelected(this.entry.fromUnit, this.entry.toUnit);
                        Dialog shownDialog = dialog.dialog;
                        if (shownDialog instanceof BottomSheetDialog) {
                            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) shownDialog;
                            // Makes sure the bottom sheet's container and behavior exist before it
                            // is dismissed.
                            if (bottomSheetDialog.behavior == null) {
                                bottomSheetDialog.ensureContainerAndBehavior();
                            }
                        }

                        // Runs after the callback, so the receiver gets the units before the sheet
                        // closes.
                        dialog.dismissInternal(false, false);
                    }
                    return;
                default:
                    MagicCallback callback0 = dialog.resultListener;
                    if (callback0 != null) {
                        callback0.onUnitsSelected(this.entry.fromUnit, this.entry.toUnit);
                        Dialog shownDialog1 = dialog.dialog;
                        if (shownDialog1 instanceof BottomSheetDialog) {
                            BottomSheetDialog bottomSheetDialog1 = (BottomSheetDialog) shownDialog1;
                            if (bottomSheetDialog1.behavior == null) {
                                bottomSheetDialog1.ensureContainerAndBehavior();
                            }
                        }

                        dialog.dismissInternal(false, false);
                    }
            }
        }
    }
}
