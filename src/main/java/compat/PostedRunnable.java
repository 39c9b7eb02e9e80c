package compat;

import android.content.SharedPreferences;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import app.handlers.Unit;
import com.valrolio.metricmagic.MetricMagic;

/**
 * Posted by restoreSettings (kind 2): selects the saved from and to units by symbol and puts the
 * saved input back, which converts it.
 */
public final class PostedRunnable implements Runnable {
    public final MetricMagic magic;
    public final int kind;
    public final SharedPreferences preferences;

    public PostedRunnable(MetricMagic magic, int kind, SharedPreferences preferences) {
        this.magic = magic;
        this.kind = kind;
        this.preferences = preferences;
    }

    @Override
    public void run() {
        // A missing key gives null, which equals no symbol, so that spinner keeps its selection.
        select(magic.fromUnitSpinner, preferences.getString("lastFromUnit", null));
        select(magic.toUnitSpinner, preferences.getString("lastToUnit", null));
        String input = preferences.getString("lastInputValue", null);
        if (input != null) {
            // setText fires the input watcher, which converts and saves again.
            magic.inputField.setText(input);
        }
    }

    /**
     * Selects the unit with this symbol; a spinner without units, or without that symbol, keeps
     * its selection.
     */
    public static void select(Spinner spinner, String symbol) {
        SpinnerAdapter adapter = spinner.getAdapter();
        // A spinner without an adapter ends the loop at once.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // The first unit with this symbol wins; every item must be a Unit, or the cast throws.
            if (((Unit) adapter.getItem(i)).symbol.equals(symbol)) {
                spinner.setSelection(i);
                return;
            }
        }
    }
}
