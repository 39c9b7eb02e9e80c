package app.handlers;

import android.app.Dialog;
import android.view.View;

import app.callbacks.MagicCallback;

/**
 * Click handler for one history or favorites row. It passes the row's from and to units to the
 * dialog's resultListener.
 */
public final class HistoryItemClickListener implements View.OnClickListener {
    public final ConversionRecord entry;
    public final HistoryAdapter adapter;

    public HistoryItemClickListener(HistoryAdapter historyAdapter, ConversionRecord conversionEntry) {
        this.adapter = historyAdapter;
        this.entry = conversionEntry;
    }

    @Override
    public final void onClick(View view) {
        // The handler is cast to HistoryTabClickTarget, so any other HistoryClickHandler set on
        // the adapter throws ClassCastException here.
        HistoryClickHandler clickListener = this.adapter.listener;
        if (clickListener != null) {
            int selectedTabIndex = ((HistoryTabClickTarget) clickListener).tabIndex;
            HistoryDialog dialog = ((HistoryTabClickTarget) clickListener).dialog;
            // Both branches run the same steps, so the tab index does not change the result. With
            // no resultListener set, a click does nothing.
            switch (selectedTabIndex) {
                case 0:
                    MagicCallback callback = dialog.resultListener;
                    if (callback != null) {
                        callback.onUnitsSelected(this.entry.fromUnit, this.entry.toUnit);
                        Dialog dialog0 = dialog.f0;
                        if (dialog0 instanceof e3.i_2) {
                            e3.i_2 bottomSheetDialog = (e3.i_2) dialog0;
                            if (bottomSheetDialog.g == null) {
                                bottomSheetDialog.i();
                            }
                            boolean behaviorFlag = bottomSheetDialog.g.I;
                        }

                        dialog.G(false, false);
                    }
                    return;
                default:
                    MagicCallback callback0 = dialog.resultListener;
                    if (callback0 != null) {
                        callback0.onUnitsSelected(this.entry.fromUnit, this.entry.toUnit);
                        Dialog dialog1 = dialog.f0;
                        if (dialog1 instanceof e3.i_2) {
                            e3.i_2 bottomSheetDialog1 = (e3.i_2) dialog1;
                            if (bottomSheetDialog1.g == null) {
                                bottomSheetDialog1.i();
                            }
                            boolean behaviorFlag1 = bottomSheetDialog1.g.I;
                        }

                        dialog.G(false, false);
                    }
            }
        }
    }
}
