/*
 * Bottom sheet with a favorites tab and a conversion history tab, shown in a ViewPager2 and linked
 * to a TabLayout. Each tab builds its list when its view is created. Favorites come from
 * favoritesStore. History rows are read from the conversion_history table through databaseHolder
 * and matched against the unit lists held by CompatHandle. Each tab stores its adapter on the
 * dialog, where the clear and click listeners reach it, and a clicked row's units go to
 * resultListener. favoritesStore, databaseHolder and resultListener are read here but never set,
 * so they must be assigned before the tabs are created.
 */
package app.handlers;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.MagicCallback;
import app.compat.CompatHandle;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.valrolio.metricmagic.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HistoryDialog extends BottomSheetDialogFragment {
    public static final int FAVORITES_TAB = 0;

    // Tab indices: 0 = favorites, 1 = history
    public HistoryAdapter historyAdapter;
    /**
     * Null until FavoritesTab creates its view.
     */
    public HistoryAdapter favoritesAdapter;
    public FavoritesRepository favoritesStore;
    /**
     * Its target is cast to FavoritesDbHelper when history rows are read.
     */
    public UnitTypeStore databaseHolder;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    /**
     * Receives the units of a clicked row. When it is null, clicks neither report units nor
     * dismiss the sheet.
     */
    public MagicCallback resultListener;

    public static class HistoryTab extends Fragment {
        @Override
        public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container) {
            View view = layoutInflater.inflate(R.layout.history_tab, container, false);
            // Only a HistoryDialog parent gets a filled list. Any other parent gets the bare
            // inflated layout, with no adapter or listeners.
            Fragment parent = this.parentFragment;
            if (parent instanceof HistoryDialog) {
                HistoryDialog dialog = (HistoryDialog)parent;
                RecyclerView recyclerView = view.findViewById(R.id.history_recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
                FavoritesDbHelper dbHelper = (FavoritesDbHelper)dialog.databaseHolder.target;
                ArrayList history = new ArrayList();
                // Rows are read newest first, by timestamp.
                Cursor cursor = dbHelper.getReadableDatabase().rawQuery("SELECT * FROM " + "conversion_history" + " ORDER BY " + "timestamp" + " DESC",null);
                // An empty table skips the loop. The tab still gets an empty adapter and a working
                // clear button.
                if (cursor.moveToFirst()) {

                    // Creates the shared CompatHandle the first time it is needed here. Later
                    // calls reuse the same instance.
                    if (CompatHandle.instance == null) {
                        CompatHandle.instance = new CompatHandle(18);
                    }

                    CompatHandle unitRegistry = CompatHandle.instance;
                    // Column indices are looked up once, outside the row loop.
                    int fromValueIndex = cursor.getColumnIndex("from_value");
                    int fromUnitIndex = cursor.getColumnIndex("from_unit");
                    int toUnitIndex = cursor.getColumnIndex("to_unit");
                    int resultIndex = cursor.getColumnIndex("result");
                    int timestampIndex = cursor.getColumnIndex("timestamp");
                    int unitTypeIndex = cursor.getColumnIndex("unit_type");

                    do {
                        double value = cursor.getDouble(fromValueIndex);
                        String fromUnit = cursor.getString(fromUnitIndex);
                        String toUnit = cursor.getString(toUnitIndex);
                        double result = cursor.getDouble(resultIndex);
                        long timestamp = cursor.getLong(timestampIndex);
                        // valueOf throws IllegalArgumentException if the stored unit_type names no
                        // UnitType constant.
                        UnitType unitType = UnitType.valueOf(cursor.getString(unitTypeIndex));
                        Unit fromUnitObj = null;
                        Unit toUnitObj = null;
                        // The payload maps each UnitType to its list of units, and stored symbols
                        // are matched only within that category's list.
                        List<Unit> units = (List) ((Map) unitRegistry.payload).get(unitType);
                        Iterator<Unit> iterator = units.iterator();

                        // The whole list is scanned without stopping early. If two units share a
                        // symbol, the later one wins, and from and to may resolve to the same
                        // unit.
                        while (iterator.hasNext()) {
                            Unit unit = iterator.next();
                            if (unit.symbol.equals(fromUnit)) {
                                fromUnitObj = unit;
                            }

                            if (unit.symbol.equals(toUnit)) {
                                toUnitObj = unit;
                            }
                        }

                        // Rows whose symbols match no unit in the category are skipped, not shown.
                        if (fromUnitObj != null && toUnitObj != null) {
                            history.add(new ConversionRecord(value, fromUnitObj, toUnitObj, result, timestamp));
                        }
                    } while(cursor.moveToNext());
                }

                cursor.close();
                HistoryAdapter adapter = new HistoryAdapter(history);
                dialog.historyAdapter = adapter;
                recyclerView.setAdapter(adapter);
                // Tab index 1 marks these rows as history for the click and clear listeners.
                dialog.historyAdapter.listener = new HistoryTabClickTarget(dialog, 1);
                view.findViewById(R.id.clear_history_button).setOnClickListener(new ClearButtonClickListener(dialog, 1));
            }
            return view;
        }
    }
    public static class FavoritesTab extends Fragment {
        @Override
        public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container) {
            View view = layoutInflater.inflate(R.layout.favorites_tab, container, false);
            Fragment parent = this.parentFragment;
            if (parent instanceof HistoryDialog) {

                HistoryDialog dialog = (HistoryDialog)parent;
                RecyclerView recyclerView = view.findViewById(R.id.favorites_recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
                ArrayList favorites = new ArrayList();
                // Favorites store only a unit pair. Each record therefore gets value and result
                // 0.0, and its row shows 0.00 on both sides.
                Iterator<ConversionKey> iterator = dialog.favoritesStore.loadFavorites().iterator();

                while (iterator.hasNext()) {
                    ConversionKey  key = iterator.next();
                    favorites.add(new ConversionRecord(0.0, key.fromUnit, key.toUnit, 0.0));
                }

                HistoryAdapter adapter = new HistoryAdapter(favorites);
                dialog.favoritesAdapter = adapter;
                recyclerView.setAdapter(adapter);
                dialog.favoritesAdapter.listener = new HistoryTabClickTarget(dialog, FAVORITES_TAB);
                view.findViewById(R.id.clear_favorites_button).setOnClickListener(new ClearButtonClickListener(dialog, FAVORITES_TAB));
            }
            return view;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.history_dialog, container, false);
        this.viewPager = view.findViewById(R.id.view_pager);
        this.tabLayout = view.findViewById(R.id.tab_layout);
        // The pager's two pages come from HistoryPagerAdapter.
        this.viewPager.setAdapter(new HistoryPagerAdapter(getChildFragmentManager(), lifecycle));
        // Link the tabs with the pager pages
        TabLayout tabLayout = this.tabLayout;
        ViewPager2 viewPager = this.viewPager;
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, new HistoryTabLabels());
        // The mediator is wired step by step below. It may attach only once, and only after the
        // pager has an adapter.
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((mediator.adapter = viewPager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.attached = true;
        TabLayoutMediator.TabLayoutOnPageChangeCallback pageChangeCallback = new TabLayoutMediator.TabLayoutOnPageChangeCallback(tabLayout);
        // Page swipes move the tab selection.
        viewPager.externalPageChangeCallbacks.callbacks.add(pageChangeCallback);
        // Tab taps scroll the pager, smoothly because of the true argument.
        TabLayoutMediator.ViewPagerOnTabSelectedListener tabSelectedListener = new TabLayoutMediator.ViewPagerOnTabSelectedListener(viewPager, true);
        ArrayList selectedListeners = tabLayout.selectedListeners;
        // The contains check keeps the listener from being registered twice.
        if (!selectedListeners.contains(tabSelectedListener)) {
            selectedListeners.add(tabSelectedListener);
        }
        // Watches the pager adapter so the tabs are rebuilt when its pages change.
        RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver(2, mediator);
        mediator.adapter.observable.registerObserver(adapterObserver);
        mediator.populateTabsFromPagerAdapter();
        // Selects the tab that matches the pager's current page.
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0f, true, true, true);
        return view;
    }
}
