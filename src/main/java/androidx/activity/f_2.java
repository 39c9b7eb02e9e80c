package androidx.activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.handlers.Unit;
import app.handlers.UnitType;

public final class f_2 {

    /**
     * Closes one group of the unit table: appends its last unit, stores the list under its type and
     * returns a new list for the next group.
     */
    public static ArrayList d(List units, Unit last, Map unitsByType, UnitType type, List group) {
        units.add(last);
        unitsByType.put(type, units);
        return new ArrayList();
    }

    public static void i(Object value) {
        value.getClass();
    }
}
