package app.handlers;

public final class Conversions {

    /**
     * Goes through the group's 1.0 unit: (value + from.offset) * from.factor, then back with the
     * target's factor and offset. 0 °C gives 273.15 K, and 32 °F gives 0 °C.
     */
    public static double convert(double value, Unit from, Unit to) {
        // For units with no offset this is a plain ratio of factors.
        return (value + from.offset) * from.factor / to.factor - to.offset;
    }
}
