package com.valrolio.metricmagic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.handlers.MagicLongClickListener;
import app.handlers.Unit;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** MagicLongClickListener's unit search dialog lists, filters and picks units. */
public class UnitSearchDialogTest extends AppTestBase {

    /** Long-presses through the listener of the given index (0 = from unit) on the main screen. */
    private Dialog openSearch(int index) {
        View spinner = index == 0 ? screen.fromUnitSpinner : screen.toUnitSpinner;
        // onLongClick must return true, which consumes the long press.
        assertTrue(new MagicLongClickListener(screen, index).onLongClick(spinner));
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The rows the dialog's list shows on screen, as their text. */
    private static List<String> rows(Dialog dialog) {
        ListView list = dialog.findViewById(R.id.units_list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** Types into search_input, then lets the filter's worker thread publish to the list. */
    private static void search(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.search_input)).setText(text);
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            Thread thread = looper.getThread();
            // Only live threads named Filter are run. One that has quit is skipped, and so is one
            // that quits while running.
            if (thread.getName().equals("Filter") && thread.isAlive()) {
                try {
                    shadowOf(looper).idle();
                } catch (IllegalStateException quitMeanwhile) {
                    // an earlier dialog's filter thread that timed out: it holds no work of ours
                }
            }
        }
        // The filter publishes its results on the main thread, so that looper runs last.
        idle();
    }

    /** A finger down, then up, on the list row that shows the text. */
    private static void tapRow(Dialog dialog, String text) {
        ListView list = dialog.findViewById(R.id.units_list);
        // A text that is not shown gives index -1 and a null row, so the next line throws.
        View row = list.getChildAt(rows(dialog).indexOf(text));
        // Touches land at the row's vertical middle, 10 px in from the list's left edge.
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A real down and up pair, so the list's own click path runs.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, y, 0));
        // the list clicks its row once the pressed look has been shown, past idle()'s 100 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void listsTheSelectedCategoryUnitsAsNameAndSymbol() {
        launch();
        choose(screen.unitTypeSpinner, "Temperature");
        Dialog dialog = openSearch(0);
        // Rows read "Name (symbol)" in the category's own order.
        assertEquals(Arrays.asList("Kelvin (K)", "Celsius (°C)", "Fahrenheit (°F)", "Rankine (°R)"),
                rows(dialog));
    }

    @Test
    public void searchMatchesSymbolOrNameIgnoringCaseAndClearingShowsAll() {
        launch();
        choose(screen.unitTypeSpinner, "Length");
        Dialog dialog = openSearch(1);
        ListView list = dialog.findViewById(R.id.units_list);
        // getCount counts all 13 Length units in the adapter, while rows() lists only the laid-out
        // views.
        assertEquals(13, list.getCount());

        search(dialog, "NM"); // symbols nm and nmi only
        assertEquals(Arrays.asList("Nanometer (nm)", "Nautical Mile (nmi)"), rows(dialog));
        search(dialog, "mILE"); // names only
        assertEquals(Arrays.asList("Mile (mi)", "Nautical Mile (nmi)"), rows(dialog));
        search(dialog, "");
        assertEquals(13, list.getCount());
        // Clearing the search brings back the full list in its first order, with Picometer first.
        assertEquals("Picometer (pm)", rows(dialog).get(0));
    }

    @Test
    public void textThatMatchesNothingEmptiesTheList() {
        launch();
        choose(screen.unitTypeSpinner, "Length");
        Dialog dialog = openSearch(0);
        search(dialog, "xyz");
        ListView list = dialog.findViewById(R.id.units_list);
        assertEquals(0, list.getCount());
        // Both the adapter and the laid-out rows are empty, yet the dialog stays open.
        assertEquals(0, list.getChildCount());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void tappingARowSelectsThatUnitInTheFromOrToSpinnerAndCloses() {
        launch();
        convert("Length", "km", "m", "2");
        // 2 km is 2000 m, shown with four decimals.
        assertEquals("2000.0000 m", result());

        Dialog fromSearch = openSearch(0);
        tapRow(fromSearch, "Meter (m)");
        assertFalse(fromSearch.isShowing());
        assertEquals("m", ((Unit) screen.fromUnitSpinner.getSelectedItem()).symbol);
        // The input 2 is kept and converted again: 2 m to m gives 2.
        assertEquals("2.0000 m", result());

        Dialog toSearch = openSearch(1);
        search(toSearch, "MM"); // the filtered list's first row is Millimeter
        tapRow(toSearch, "Millimeter (mm)");
        assertFalse(toSearch.isShowing());
        // Picking a to unit leaves the from unit as it was, and 2 m gives 2000 mm.
        assertEquals("m", ((Unit) screen.fromUnitSpinner.getSelectedItem()).symbol);
        assertEquals("2000.0000 mm", result());
    }
}
