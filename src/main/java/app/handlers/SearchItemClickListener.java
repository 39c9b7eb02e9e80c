/*
 * Applies a pick from the unit search dialog: the tapped unit is selected in the spinner the
 * dialog's target points to, and the dialog then closes.
 */
package app.handlers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.valrolio.metricmagic.MetricMagic;

public final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    public final UnitSearchDialog dialog;

    public SearchItemClickListener(UnitSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        UnitSearchDialog dialog = this.dialog;
        Unit selectedUnit = dialog.adapter.getItem(position);

        MagicFlag target = dialog.target;
        if (target != null) {
            MetricMagic metricMagic = target.magic;
            // flag true picks the from-unit spinner; false picks the to-unit spinner.
            Spinner unitSpinner = target.flag ? metricMagic.fromUnitSpinner : metricMagic.toUnitSpinner;
            ArrayAdapter spinnerAdapter = (ArrayAdapter) unitSpinner.getAdapter();
            // getPosition gives -1 when the spinner's adapter lacks this unit, and that index goes
            // to setSelection unchanged.
            int indexInSpinner = spinnerAdapter.getPosition(selectedUnit);
            unitSpinner.setSelection(indexInSpinner);
        }
        // Dismisses even with no target, so every tap closes the dialog.
        dialog.dismiss();
    }
}
