/*
 * A title-less dialog that lists the given units under a search field. Typing feeds an
 * InputWatcher, and tapping a row goes to SearchItemClickListener, which reads this dialog's
 * adapter and target.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;

import com.valrolio.metricmagic.R;

import java.util.List;

public final class UnitSearchDialog extends Dialog {
    public final List units;
    public final MagicFlag target;
    /**
     * Stays null until onCreate builds it; the click listener reads it from here.
     */
    public UnitSpinnerAdapter adapter;

    public UnitSearchDialog(Context context, List units, MagicFlag target) {
        super(context);
        this.units  = units;
        this.target = target;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since the platform rejects feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.unit_search_dialog);

        EditText searchInput = findViewById(R.id.search_input);
        ListView unitsList   = findViewById(R.id.units_list);

        // Each row uses the platform's one-line list item layout for its unit.
        adapter = new UnitSpinnerAdapter(
                getContext(),
                android.R.layout.simple_list_item_1,
                units
        );
        unitsList.setAdapter(adapter);

        searchInput.addTextChangedListener(
                new InputWatcher(this, 3));

        unitsList.setOnItemClickListener(
                new SearchItemClickListener(this));
    }
}
