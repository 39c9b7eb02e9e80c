/*
 * Opens a UnitSearchDialog on a long press, listing the units of the category selected in the
 * MetricMagic unit type spinner. Index 0 passes a MagicFlag built with true; any other index
 * passes one built with false. The listener returns true, so the long press is consumed.
 */
package app.handlers;

import android.view.View;

import com.valrolio.metricmagic.MetricMagic;

import java.util.List;
import java.util.Map;

public final class MagicLongClickListener implements View.OnLongClickListener {
    public final MetricMagic magic;
    public final int index;

    public MagicLongClickListener(MetricMagic magic, int indexArg) {
        this.index = indexArg;
        this.magic = magic;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (index) {
            case 0:
                UnitType category = (UnitType) this.magic.unitTypeSpinner.getSelectedItem();
                // The payload maps each UnitType to that category's unit list. A category with no
                // entry yields null.
                List<Unit> units = (List<Unit>) ((Map) this.magic.unitRegistry.payload).get(category);
                new UnitSearchDialog(magic, units, new MagicFlag(this.magic, true)).show();
                return true;
            default:
                category = (UnitType) this.magic.unitTypeSpinner.getSelectedItem();
                units = (List<Unit>) ((Map) this.magic.unitRegistry.payload).get(category);
                new UnitSearchDialog(magic, units, new MagicFlag(this.magic, false)).show();
                return true;
        }
    }
}
