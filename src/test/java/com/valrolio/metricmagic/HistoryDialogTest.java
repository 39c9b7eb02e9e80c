/*
 * Robolectric tests of the dialog that the history button opens, which has a Favorites tab and a
 * History tab. Each test launches the main screen and saves conversions with record and the
 * favorite button. It then opens the dialog and reads the texts of the rows laid out in its lists.
 * rows gives null for a list that is not among the dialog's views, which tells the tests which
 * tab's page is shown. Some tests also edit or count the database tables directly.
 */
package com.valrolio.metricmagic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.handlers.FavoritesDbHelper;
import app.handlers.Unit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class HistoryDialogTest extends AppTestBase {

    /** Saves one conversion: units are picked with an empty input, so only the typed value is saved. */
    private void record(String category, String from, String to, String value) throws InterruptedException {
        Thread.sleep(5); // rows are ordered by their millisecond stamps: keep them apart
        screen.inputField.setText("");
        convert(category, from, to, value);
    }

    private long count(String table) {
        return DatabaseUtils.queryNumEntries(FavoritesDbHelper.getInstance(screen).getReadableDatabase(), table);
    }

    private Dialog open() {
        tap(screen.historyFab);
        // The latest shown dialog is taken to be the one the button opened; the assertion fails
        // the test if the tap left it hidden.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The row texts of the list on screen, or null when its page is not shown. */
    private static List<String> rows(Dialog dialog, int listId) {
        // A null result means the list is not in the dialog's view tree; the tab test relies on
        // the unselected tab's page being absent.
        ViewGroup list = dialog.findViewById(listId);
        if (list == null) {
            return null;
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only the children the list has laid out are read, so the result holds the rows on
            // screen, not every stored row.
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.conversion_text)).getText().toString());
        }
        return texts;
    }

    private static void showTab(Dialog dialog, int position) {
        // The tab views sit in order under tab_layout: position 0 is Favorites and 1 is History,
        // as the first test asserts.
        tap(((ViewGroup) dialog.findViewById(R.id.tab_layout)).getChildAt(position));
    }

    @Test
    public void historyButtonOpensTabsAndTappingATabShowsItsPage() {
        launch();
        Dialog dialog = open();
        ViewGroup tabs = dialog.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getChildCount());
        assertEquals("Favorites", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("History", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertNotNull(dialog.findViewById(R.id.view_pager));
        assertNotNull(rows(dialog, R.id.favorites_recycler_view));
        assertNull(rows(dialog, R.id.history_recycler_view));

        showTab(dialog, 1);
        assertNotNull(rows(dialog, R.id.history_recycler_view));
        assertNull(rows(dialog, R.id.favorites_recycler_view));

        showTab(dialog, 0);
        assertNotNull(rows(dialog, R.id.favorites_recycler_view));
    }

    @Test
    public void pagesListHistoryNewestFirstAndFavouritePairs() throws Exception {
        launch();
        record("Length", "km", "m", "5");
        // Pressed after the km conversion, so the only favorite is the km to m pair.
        tap(screen.favoriteButton);
        record("Weight/Mass", "kg", "g", "2");
        long hourAgo = System.currentTimeMillis() - 3_600_000L; // the km row, still the oldest
        ContentValues stamp = new ContentValues();
        stamp.put("timestamp", hourAgo);
        // Only the km conversion's history row has from_unit km, so only its stamp moves, and the
        // later time check proves the page formats the stored stamp rather than the current time.
        FavoritesDbHelper.getInstance(screen).getWritableDatabase()
                .update("conversion_history", stamp, "from_unit = ?", new String[] {"km"});

        Dialog dialog = open();
        // A favorite is listed as its unit pair with zero values, not with the 5 that was being
        // converted.
        assertEquals(List.of("0.00 km \u2192 0.00 m"), rows(dialog, R.id.favorites_recycler_view));
        showTab(dialog, 1);
        // Newest first: the kg row, saved last, comes before the km row, whose stamp is now an
        // hour older; 2 kg shows as 2000.00 g with two decimals.
        assertEquals(List.of("2.00 kg \u2192 2000.00 g", "5.00 km \u2192 5000.00 m"),
                rows(dialog, R.id.history_recycler_view));
        // Child 1 is the km row, so its time text must be the hour-old stamp in the MMM dd, HH:mm
        // pattern of the default locale.
        TextView time = ((ViewGroup) dialog.findViewById(R.id.history_recycler_view)).getChildAt(1)
                .findViewById(R.id.time_text);
        assertEquals(new SimpleDateFormat("MMM dd, HH:mm", Locale.getDefault()).format(new Date(hourAgo)),
                time.getText().toString());
    }

    @Test
    public void tappingARowSelectsItsUnitsInItsCategoryAndClosesTheDialog() throws Exception {
        launch();
        record("Length", "km", "m", "5");
        record("Weight/Mass", "kg", "g", "2");
        tap(screen.favoriteButton);

        Dialog dialog = open();
        showTab(dialog, 1);
        // Child 1 of the history list is the older km row, because the page lists newest first;
        // choosing it must switch the category from Weight/Mass back to Length.
        tap(((ViewGroup) dialog.findViewById(R.id.history_recycler_view)).getChildAt(1));
        assertFalse(dialog.isShowing());
        assertEquals("Length", screen.unitTypeSpinner.getSelectedItem().toString());
        assertEquals("km", ((Unit) screen.fromUnitSpinner.getSelectedItem()).symbol);
        assertEquals("m", ((Unit) screen.toUnitSpinner.getSelectedItem()).symbol);

        // Reopening shows the Favorites page without a tab tap, so its list can be read at once.
        dialog = open();
        tap(((ViewGroup) dialog.findViewById(R.id.favorites_recycler_view)).getChildAt(0));
        assertFalse(dialog.isShowing());
        assertEquals("Weight/Mass", screen.unitTypeSpinner.getSelectedItem().toString());
        assertEquals("kg", ((Unit) screen.fromUnitSpinner.getSelectedItem()).symbol);
        assertEquals("g", ((Unit) screen.toUnitSpinner.getSelectedItem()).symbol);
    }

    @Test
    public void clearButtonsEmptyTheirTableAndList() throws Exception {
        launch();
        record("Length", "km", "m", "5");
        tap(screen.favoriteButton);

        Dialog dialog = open();
        tap(dialog.findViewById(R.id.clear_favorites_button));
        // Clearing favorites leaves the history row in place, as the next check on the History
        // page shows.
        assertEquals(List.of(), rows(dialog, R.id.favorites_recycler_view));
        showTab(dialog, 1);
        assertEquals(1, rows(dialog, R.id.history_recycler_view).size());
        tap(dialog.findViewById(R.id.clear_history_button));
        assertEquals(List.of(), rows(dialog, R.id.history_recycler_view));
        // A zero sum shows that both tables were emptied in the database, not only on screen.
        assertEquals(0, count("favorites") + count("conversion_history"));
    }

    @Test
    public void rowsWhoseUnitIsNoLongerKnownAreLeftOut() throws Exception {
        launch();
        record("Length", "km", "m", "5");
        tap(screen.favoriteButton);
        // A long press on the from spinner opens the custom unit dialog, whose value and name are
        // filled before confirming.
        screen.fromUnitSpinner.performLongClick();
        AlertDialog custom = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) custom.findViewById(R.id.dialog_custom_value)).setText("2");
        ((EditText) custom.findViewById(R.id.dialog_custom_name)).setText("Pace");
        custom.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Custom", ((Unit) screen.fromUnitSpinner.getSelectedItem()).symbol);
        tap(screen.favoriteButton);
        assertEquals(2, count("favorites")); // both pairs and the custom conversion are stored
        // The custom conversion added history rows beyond the km one.
        assertTrue(count("conversion_history") > 1);

        Dialog dialog = open();
        // The Custom favorite and history rows are stored, yet only the km rows appear on either
        // page.
        assertEquals(List.of("0.00 km \u2192 0.00 m"), rows(dialog, R.id.favorites_recycler_view));
        showTab(dialog, 1);
        assertEquals(List.of("5.00 km \u2192 5000.00 m"), rows(dialog, R.id.history_recycler_view));
    }
}
