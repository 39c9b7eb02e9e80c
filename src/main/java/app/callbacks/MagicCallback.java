package app.callbacks;

import android.widget.ArrayAdapter;

import app.handlers.Unit;
import compat.PostedRunnable;
import com.valrolio.metricmagic.MetricMagic;

/**
 * Receives a picked history or favourites row and shows its conversion on the main screen.
 */
public final class MagicCallback {
    public final MetricMagic magic;

    public MagicCallback(MetricMagic magic) {
        this.magic = magic;
    }

    /**
     * Selects the row's category first; the units are selected in a posted step, after the
     * category listener has rebuilt the unit spinners.
     */
    public void onUnitsSelected(Unit from, Unit to) {
        ArrayAdapter adapter = (ArrayAdapter) magic.unitTypeSpinner.getAdapter();
        magic.unitTypeSpinner.setSelection(adapter.getPosition(from.type));
        // Posting puts the unit selection behind the category listener's rebuild; selecting now
        // would search the previous category's unit list and keep the old selection.
        magic.unitTypeSpinner.post(() -> {
            PostedRunnable.select(magic.fromUnitSpinner, from.symbol);
            PostedRunnable.select(magic.toUnitSpinner, to.symbol);
        });
    }
}
