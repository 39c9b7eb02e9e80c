/*
 * A single Robolectric test starts the main activity and prints the category, both units, the
 * input and the result read from its views. It then draws the window's decor view into a bitmap
 * and writes it as a PNG. Native graphics mode makes the drawing produce real pixels.
 */
package com.valrolio.metricmagic;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import app.handlers.Unit;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app as its manifest declares it, prints the main screen and saves a picture
 * of it to target/main-screen.png. Run with: mvn -B -ntp test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void launch() throws Exception {
        MetricMagic screen = Robolectric.buildActivity(MetricMagic.class).setup().get();
        // Runs the work that startup posted to the main looper, so the spinners and the result
        // hold their settled values before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        Unit from = (Unit) screen.fromUnitSpinner.getSelectedItem();
        Unit to = (Unit) screen.toUnitSpinner.getSelectedItem();
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Category:    " + screen.unitTypeSpinner.getSelectedItem());
        System.out.println("From unit:   " + from.name + " (" + from.symbol + ")");
        System.out.println("To unit:     " + to.name + " (" + to.symbol + ")");
        System.out.println("Input:       " + screen.inputField.getText());
        System.out.println("Result:      " + screen.resultText.getText());

        View root = screen.getWindow().getDecorView();
        // Width and height come from the laid-out window; createBitmap throws if either is zero.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, and opening it fails if target does not
        // exist there.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture:     target/main-screen.png");
    }
}
