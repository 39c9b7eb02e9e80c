/*
 * Starts the app as a user would and checks that the main screen fills its spinners and converts a
 * length.
 */
package com.valrolio.metricmagic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.handlers.Unit;
import app.handlers.UnitType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends AppTestBase {

    @Test
    public void appStartsAndConvertsKilometersToMeters() {
        launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MetMagCle);
        assertEquals(UnitType.values().length, screen.unitTypeSpinner.getCount());
        assertTrue(screen.fromUnitSpinner.getCount() > 0);

        convert("Length", "km", "m", "5");

        assertEquals("Kilometer", ((Unit) screen.fromUnitSpinner.getSelectedItem()).name);
        // 5 km gives 5000 m, shown with four decimals and then the target unit's symbol.
        assertEquals("5000.0000 m", result());
    }
}
