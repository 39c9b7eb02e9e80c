package com.valrolio.metricmagic;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import app.handlers.FavoritesDbHelper;
import app.handlers.FavoritesRepository;
import app.handlers.Unit;
import app.handlers.UnitTypeStore;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Launches the app as its manifest declares it and drives the main screen as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ActivityController<MetricMagic> controller;
    protected MetricMagic screen;

    /** Each test is a fresh process: the database singletons must not outlive its app. */
    @Before
    public void freshProcess() {
        FavoritesDbHelper.instance = null;
        FavoritesRepository.instance = null;
        UnitTypeStore.instance = null;
    }

    protected MetricMagic launch() {
        // setup() takes the activity to resumed and visible; idle then runs what was posted, such
        // as the banner and the restored units.
        controller = Robolectric.buildActivity(MetricMagic.class).setup();
        screen = controller.get();
        idle();
        return screen;
    }

    /** Runs what the main looper has due, layout passes included. */
    protected static void idle() {
        // Only 100 ms of looper time passes, so longer delays such as the ten-second consent
        // timeout stay pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A finger down, then up, on the view. */
    protected static void tap(View view) {
        press(view, MotionEvent.ACTION_DOWN);
        press(view, MotionEvent.ACTION_UP);
        idle();
    }

    protected static void press(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, at point (1, 1) inside the view, with no meta
        // state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0));
    }

    /** Selects the row whose text (a category label or a unit symbol) is given. */
    protected static void choose(Spinner spinner, String text) {
        SpinnerAdapter adapter = spinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Units match by symbol, any other row by its toString label.
            String label = item instanceof Unit ? ((Unit) item).symbol : item.toString();
            if (label.equals(text)) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        // A missing label fails the test instead of leaving the old selection.
        throw new AssertionError("no " + text + " in the spinner");
    }

    /** Picks a category and its two units, then types the value. */
    protected void convert(String category, String from, String to, String value) {
        choose(screen.unitTypeSpinner, category);
        choose(screen.fromUnitSpinner, from);
        choose(screen.toUnitSpinner, to);
        // setText fires the input watcher and converts, so the units are chosen first.
        screen.inputField.setText(value);
        idle();
    }

    protected String result() {
        return screen.resultText.getText().toString();
    }
}
