package app.handlers;

/**
 * One unit of a group: factor is its size in the group's 1.0 unit, and offset is added to a value
 * before scaling (only temperatures have one).
 */
public final class Unit {
    public final String name;
    public final String symbol;
    public final UnitType type;
    public final double factor;
    public final double offset;

    /**
     * Every field is final, so a unit is fixed once built; offset is 0 where there is none.
     */
    public Unit(String name, String symbol, UnitType type, double factor, double offset) {
        this.name = name;
        this.symbol = symbol;
        this.type = type;
        this.factor = factor;
        this.offset = offset;
    }
}
