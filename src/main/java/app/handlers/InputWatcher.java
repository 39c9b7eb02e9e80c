package app.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.valrolio.metricmagic.MetricMagic;

/**
 * Text watcher; kind 2 converts the main screen's input and saves it, kind 3 filters the unit
 * search list with the typed text.
 */
public final class InputWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public InputWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the after-change hook acts, so each edit converts once, with the final text.
        if (kind == 2) {
            MetricMagic magic = (MetricMagic) target;
            magic.convert();
            // Saving follows converting, so the stored input is the one just shown.
            magic.savePreferences();
        } else {
            ((UnitSearchDialog) target).adapter.getFilter().filter(s);
        }
    }
}
