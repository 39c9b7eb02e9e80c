/*
 * Empties either the favorites or the conversion history of a HistoryDialog. op 0 (FAVORITES_TAB)
 * targets the favorites table and adapter; any other value targets conversion_history and the
 * history adapter. Each branch deletes every row of its table, then gives the adapter an empty
 * list and notifies observers so the list shows no rows.
 */
package app.handlers;

import android.view.View;

import java.util.ArrayList;

public final class ClearButtonClickListener implements View.OnClickListener {
    public final HistoryDialog dialog;
    public final int op;

    public ClearButtonClickListener(HistoryDialog parentDialog, int tabIndex) {
        this.op = tabIndex;
        this.dialog = parentDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (op) {
            case HistoryDialog.FAVORITES_TAB:
                HistoryDialog dialog = this.dialog;
                // A null where clause with null arguments deletes every row of the table.
                FavoritesDbHelper.getInstance(dialog.getContext()).getWritableDatabase().delete("favorites", null, null);

                HistoryAdapter history = dialog.favoritesAdapter;
                // A new empty list is assigned rather than clearing the old one. Observers are
                // then told that the whole data set changed.
                history.items = new ArrayList();
                history.observable.notifyChanged();
                break;
            default:
                HistoryDialog dialog2 = this.dialog;
                FavoritesDbHelper.getInstance(dialog2.getContext()).getWritableDatabase().delete("conversion_history", null, null);

                HistoryAdapter history2 = dialog2.historyAdapter;
                history2.items = new ArrayList();
                history2.observable.notifyChanged();
        }
    }
}
