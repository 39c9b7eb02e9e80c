/*
 * Reacts to spinner selections on the MetricMagic screen. With kind 0 it rebuilds both unit
 * adapters from the unit list registered for the chosen type. It then restores the last from and
 * to units, saved by symbol in MetricMagicPrefs, and calls savePreferences. Any other kind reruns
 * convert and then saves.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.valrolio.metricmagic.MetricMagic;

import java.util.List;
import java.util.Map;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final int kind;
    public final MetricMagic magic;

    public SpinnerSelectionListener(MetricMagic anchor, int which) {
        kind = which;
        magic = anchor;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 0: {
                UnitType selectedType = (UnitType) parent.getItemAtPosition(position);
                if (selectedType != null) {
                    // unitRegistry.payload is read as a map from UnitType to its unit list. Both
                    // adapters share that one list, so their positions index the same units.
                    List<Unit> units = (List<Unit>) ((Map) magic.unitRegistry.payload).get(selectedType);
                    magic.fromUnitAdapter =
                            new UnitSpinnerAdapter(magic, android.R.layout.simple_spinner_item, units);
                    magic.fromUnitAdapter.setDropDownViewResource(
                            android.R.layout.simple_spinner_dropdown_item);
                    magic.fromUnitSpinner.setAdapter(magic.fromUnitAdapter);

                    magic.toUnitAdapter =
                            new UnitSpinnerAdapter(magic, android.R.layout.simple_spinner_item, units);
                    magic.toUnitAdapter.setDropDownViewResource(
                            android.R.layout.simple_spinner_dropdown_item);
                    magic.toUnitSpinner.setAdapter(magic.toUnitAdapter);

                    SharedPreferences prefs =
                            magic.getSharedPreferences("MetricMagicPrefs", Context.MODE_PRIVATE);
                    String lastFromCode = prefs.getString("lastFromUnit", null);
                    String lastToCode = prefs.getString("lastToUnit", null);

                    // Units are restored by symbol rather than by position, because the saved
                    // symbol may belong to another type. If no symbol matches, the spinner keeps
                    // the selection that setAdapter left.
                    if (lastFromCode != null) {
                        for (int i = 0; i < magic.fromUnitAdapter.getCount(); i++) {
                            Unit unit = magic.fromUnitAdapter.getItem(i);
                            if (unit != null && unit.symbol.equals(lastFromCode)) {
                                magic.fromUnitSpinner.setSelection(i);
                                break;
                            }
                        }
                    }

                    if (lastToCode != null) {
                        for (int i = 0; i < magic.toUnitAdapter.getCount(); i++) {
                            Unit unit = magic.toUnitAdapter.getItem(i);
                            if (unit != null && unit.symbol.equals(lastToCode)) {
                                magic.toUnitSpinner.setSelection(i);
                                break;
                            }
                        }
                    }

                    // Position 0 is forced only when nothing was saved. A saved symbol missing
                    // from this type's list does not reach this fallback.
                    if (lastFromCode == null) {
                        magic.fromUnitSpinner.setSelection(0);
                    }

                    if (lastToCode == null) {
                        magic.toUnitSpinner.setSelection(0);
                    }
                }

                // This runs even when the selected type is null, and after any restored selections
                // have been set.
                magic.savePreferences();
                return;
            }
            default: {
                magic.convert();
                magic.savePreferences();
                return;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
