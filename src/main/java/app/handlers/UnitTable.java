package app.handlers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class UnitTable {

    /**
     * Closes one group of the unit table: appends its last unit, stores the list under its type and
     * returns a new list for the next group.
     */
    public static ArrayList closeGroup(List units, Unit last, Map unitsByType, UnitType type, List group) {
        // The last unit joins the list before it is stored under its type.
        units.add(last);
        unitsByType.put(type, units);
        // A fresh list, so the next group never shares the one just stored.
        return new ArrayList();
    }
}
