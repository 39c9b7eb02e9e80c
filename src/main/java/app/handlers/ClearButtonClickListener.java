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
        // With op 0 the favorites table and favoritesAdapter are emptied. Any other value empties
        // conversion_history and historyAdapter.
        switch (op) {
            case 0:
                int floatingTab;

                HistoryDialog dialog = this.dialog;
                floatingTab = HistoryDialog.FAVORITES_TAB;
                // A null where clause deletes every row in the table.
                FavoritesDbHelper.getInstance(dialog.getContext()).getWritableDatabase().delete("favorites", null, null);

                HistoryAdapter history = dialog.favoritesAdapter;
                ArrayList list = new ArrayList();
                history.getClass();
                // The adapter holds its own copy of the rows, so its list must also be replaced,
                // or the rows stay on screen after the table is emptied.
                history.items = new ArrayList(list);
                history.observable.notifyChanged();
                break;
            default:
                HistoryDialog dialog2 = this.dialog;
                floatingTab = HistoryDialog.FAVORITES_TAB;
                FavoritesDbHelper.getInstance(dialog2.getContext()).getWritableDatabase().delete("conversion_history", null, null);

                HistoryAdapter history2 = dialog2.historyAdapter;
                ArrayList list2 = new ArrayList();
                history2.getClass();
                history2.items = new ArrayList(list2);
                history2.observable.notifyChanged();
        }
    }
}
