/*
 * Spinner adapter for Unit values that shows each unit as name (symbol) in both the closed view
 * and the drop-down. It keeps three lists: originalItems as the full set, items as the rows
 * counted and returned, and ArrayAdapter's own list. getCount and getItem read only items, so the
 * rows shown depend on items alone, while originalItems keeps the full set for the UnitFilter
 * built on this adapter.
 */
package app.handlers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import app.filters.UnitFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class UnitSpinnerAdapter extends ArrayAdapter<Unit> implements Filterable {
    public List<Unit> items;
    /**
     * The full unit set, kept in step with add and addAll.
     */
    public final ArrayList<Unit> originalItems;
    public final UnitFilter filter;

    public UnitSpinnerAdapter(Context context, int resource, List<Unit> objects) {
        // Each of the three lists is a separate copy. Changing one changes neither the others nor
        // the caller's list.
        super(context, resource, new ArrayList<>(objects));
        this.originalItems = new ArrayList<>(objects);
        this.items = new ArrayList<>(objects);
        this.filter = new UnitFilter(this, 0);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        Unit unit = getItem(position);
        // A unit named Meter with symbol m shows as Meter (m).
        view.setText(String.format("%s (%s)", unit.name, unit.symbol));
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        Unit unit = getItem(position);
        // Uses the same format as the drop-down, so the closed spinner matches the list.
        view.setText(String.format("%s (%s)", unit.name, unit.symbol));
        return view;
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Unit getItem(int position) {
        return this.items.get(position);
    }

    /**
     * Appends to the full set and to the rows, so the new unit is shown and can be selected.
     */
    @Override
    public void add(Unit unit) {
        this.originalItems.add(unit);
        this.items.add(unit);
        super.add(unit);
    }

    @Override
    public void addAll(Collection<? extends Unit> collection) {
        // The collection is copied first. Passing one of this adapter's own lists therefore still
        // works after that list is cleared below.
        ArrayList units = new ArrayList(collection);
        this.originalItems.clear();
        this.originalItems.addAll(units);
        this.items.clear();
        this.items.addAll(units);
        // clear() is not overridden here, so it empties only ArrayAdapter's list. The two lists
        // above have already been refilled.
        clear();
        super.addAll(units);
    }
}
