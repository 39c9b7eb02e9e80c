/*
 * Works the main screen through AppTestBase: results and their formatting, history and favourite
 * rows read straight from the SQLite database, swapping, scientific notation, the clipboard,
 * clearing, and custom units added by long press. It also checks that a restart in a fresh process
 * restores the saved category, units, input and notation.
 */
package com.valrolio.metricmagic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.DatabaseUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import app.handlers.FavoritesDbHelper;
import app.handlers.Unit;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ConverterScreenTest extends AppTestBase {
    /**
     * COLS prints a history row as "value from to type"; %g prints 5.0 as "5".
     */
    private static final String HISTORY = "conversion_history",
            COLS = "printf('%g %s %s %s', from_value, from_unit, to_unit, unit_type)";

    private static int image(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** The value of an expression over the newest row of a table. */
    private static String last(String table, String expr) {
        // The newest row is the one with the highest id; table and expression come from this
        // class's own constants and literals.
        return DatabaseUtils.stringForQuery(FavoritesDbHelper.instance.getReadableDatabase(),
                "SELECT " + expr + " FROM " + table + " ORDER BY id DESC LIMIT 1", null);
    }

    private static String unit(Spinner s) {
        return ((Unit) s.getSelectedItem()).symbol;
    }

    @Test
    public void convertShowsResultAndSavesHistory() {
        launch();
        convert("Length", "km", "m", "5");
        assertEquals("5000.0000 m", result());
        // After 5 km to m, the newest history row reads "5 km m LENGTH".
        assertEquals("5 km m LENGTH", last(HISTORY, COLS));
        convert("Temperature", "°C", "°F", "100");
        assertEquals("212.0000 °F", result());
        assertEquals("100 °C °F TEMPERATURE", last(HISTORY, COLS));
        convert("Temperature", "°F", "°C", "32");
        assertEquals("0.0000 °C", result());

        // Text that is not a number shows "Invalid input"; empty input clears the result.
        screen.inputField.setText("abc");
        assertEquals("Invalid input", result());
        screen.inputField.setText("");
        assertEquals("", result());
    }

    @Test
    public void categoryRefillsUnitsAndReselectsSavedOnes() {
        launch();
        convert("Weight/Mass", "g", "kg", "1");
        // Acceleration also has a unit with the symbol "g", so the from side keeps it; "kg" is
        // absent there, so the to side shows m/s², and 1 g gives 9.8067 m/s².
        choose(screen.unitTypeSpinner, "Acceleration");
        assertEquals(3, screen.fromUnitSpinner.getCount());
        assertEquals(3, screen.toUnitSpinner.getCount());
        assertEquals("g", unit(screen.fromUnitSpinner));
        assertEquals("m/s²", unit(screen.toUnitSpinner));
        assertEquals("9.8067 m/s²", result());
    }

    @Test
    public void swapTradesUnitsAndConvertsAgain() {
        launch();
        convert("Length", "km", "m", "5");
        tap(screen.swapButton);
        assertEquals("m", unit(screen.fromUnitSpinner));
        assertEquals("km", unit(screen.toUnitSpinner));
        // Swapped, 5 m becomes 0.0050 km.
        assertEquals("0.0050 km", result());
    }

    @Test
    public void scientificToggleSwitchesAndSavesNotation() {
        launch();
        convert("Length", "km", "m", "5");
        tap(screen.scientificToggle);
        // Scientific mode prints two decimals and an exponent, so 5000 becomes 5.00e+03. The
        // toggle's image and the saved preference change with it.
        assertEquals("5.00e+03 m", result());
        assertEquals(R.drawable.ee, image(screen.scientificToggle));
        assertTrue(savedScientific());
        tap(screen.scientificToggle);
        assertEquals("5000.0000 m", result());
        assertEquals(R.drawable.undt, image(screen.scientificToggle));
        assertFalse(savedScientific());
    }

    @Test
    public void copyPutsResultOnClipboardWhenThereIsOne() {
        launch();
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no result yet, copy does nothing: no clip and no toast.
        tap(screen.copyButton);
        assertNull(clip.getPrimaryClip());
        assertEquals(0, ShadowToast.shownToastCount());

        convert("Length", "km", "m", "5");
        press(screen.copyButton, MotionEvent.ACTION_DOWN);
        // While pressed, the button shows cpyk; on release it shows cpy again and copies.
        assertEquals(R.drawable.cpyk, image(screen.copyButton));
        press(screen.copyButton, MotionEvent.ACTION_UP);
        assertEquals(R.drawable.cpy, image(screen.copyButton));
        assertEquals("5000.0000 m", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Result copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteAddsThenRemovesConversion() {
        launch();
        convert("Length", "km", "m", "5");
        tap(screen.favoriteButton);
        // The favourite row stores type, from unit and to unit; a second tap deletes it, so the
        // count drops to 0.
        assertEquals("LENGTH km m", last("favorites", "unit_type||' '||from_unit||' '||to_unit"));
        assertEquals(R.drawable.fav, image(screen.favoriteButton));
        tap(screen.favoriteButton);
        assertEquals("0", last("favorites", "count(*)"));
        assertEquals(R.drawable.favk, image(screen.favoriteButton));
    }

    @Test
    public void clearEmptiesInputAndResult() {
        launch();
        convert("Length", "km", "m", "5");
        tap(screen.clearLayout);
        assertEquals("", screen.inputField.getText().toString());
        assertEquals("", result());
    }

    /** Long-presses the spinner and confirms dialog_custom_unit with these entries. */
    private static void addCustomUnit(Spinner s, String factor, String name) {
        // A long press opens the custom unit dialog; the positive button adds the unit.
        s.performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.dialog_custom_value)).setText(factor);
        ((EditText) dialog.findViewById(R.id.dialog_custom_name)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void longPressAddsCustomUnitThatConverts() {
        launch();
        // Empty input leaves no history row before the custom unit exists.
        convert("Length", "km", "m", "");
        int units = screen.fromUnitSpinner.getCount();
        addCustomUnit(screen.fromUnitSpinner, "0.2", "Span");
        assertEquals(units + 1, screen.fromUnitSpinner.getCount());
        // The spinner shows "Span (Custom)", while the history row stores the unit's symbol
        // "Custom".
        assertEquals("Span (Custom)", ((TextView) screen.fromUnitSpinner.getSelectedView()).getText().toString());
        screen.inputField.setText("2");
        idle();
        // Span's factor is 0.2 against the metre, so 2 × 0.2 = 0.4 m.
        assertEquals("0.4000 m", result());
        assertEquals("2 Custom m LENGTH", last(HISTORY, COLS));

        // An empty name falls back to "Custom"; factor 1 equals the metre, so 0.4 stays.
        addCustomUnit(screen.toUnitSpinner, "1", "");
        assertEquals("Custom", ((Unit) screen.toUnitSpinner.getSelectedItem()).name);
        assertEquals("0.4000 Custom", result());

        // A factor that is not a number adds nothing: the count is unchanged and the strnum toast
        // shows.
        addCustomUnit(screen.toUnitSpinner, "two", "Bad");
        assertEquals(units + 1, screen.toUnitSpinner.getCount());
        assertEquals(screen.getString(R.string.strnum), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nextStartRestoresSettingsAndResult() {
        launch();
        convert("Weight/Mass", "lb", "kg", "3");
        tap(screen.scientificToggle);
        // Destroying the screen and clearing the singletons means the next launch reads everything
        // from storage.
        controller.pause().stop().destroy();

        freshProcess();
        launch();
        assertEquals(R.drawable.ee, image(screen.scientificToggle));
        assertEquals("Weight/Mass", screen.unitTypeSpinner.getSelectedItem().toString());
        assertEquals("lb", unit(screen.fromUnitSpinner));
        assertEquals("kg", unit(screen.toUnitSpinner));
        assertEquals("3", screen.inputField.getText().toString());
        // The restored 3 lb in kg is shown in the restored scientific form, 1.36e+00 kg.
        assertEquals("1.36e+00 kg", result());
    }

    private boolean savedScientific() {
        // Reads the notation flag from the screen's "MetricMagicPrefs" file, as the toggle saved
        // it.
        return screen.getSharedPreferences("MetricMagicPrefs", 0).getBoolean("scientificNotation", false);
    }
}
