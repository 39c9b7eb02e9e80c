/*
 * Narrows a unit adapter's list as the user types. performFiltering lowercases the text with the
 * root locale and keeps each unit from the adapter's full originalItems whose name or symbol
 * contains it. publishResults then makes that match list the adapter's shown items and refreshes
 * the views.
 */
package app.filters;

import android.widget.Filter;

import app.handlers.Unit;
import app.handlers.UnitSpinnerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Filters an adapter's full unit set by name or symbol, ignoring case; empty text keeps them all.
 */
public final class UnitFilter extends Filter {
    public final UnitSpinnerAdapter adapter;
    public final int kind;

    public UnitFilter(UnitSpinnerAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // A null constraint becomes "", which every name contains, so all units stay; "KM" becomes
        // "km" and matches a unit whose symbol is km.
        String text = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
        List<Unit> matches = new ArrayList<>();
        for (Unit unit : adapter.originalItems) {
            if (unit.name.toLowerCase(Locale.ROOT).contains(text)
                    || unit.symbol.toLowerCase(Locale.ROOT).contains(text)) {
                matches.add(unit);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Only items is replaced, while originalItems stays whole, so the next filter again starts
        // from every unit.
        adapter.items = (List<Unit>) results.values;
        adapter.notifyDataSetChanged();
    }
}
