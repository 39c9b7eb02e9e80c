/*
 * Immutable key naming one conversion by unit type, source unit and target unit. equals and
 * hashCode both use all three fields, so keys built from equal parts match in hash-based maps and
 * sets.
 */
package app.handlers;

public final class ConversionKey {
    public final  UnitType  unitType;
    public final  Unit      fromUnit;
    public final  Unit      toUnit;

    public ConversionKey(UnitType unitType, Unit from, Unit to) {
        this.unitType = unitType;
        this.fromUnit = from;
        this.toUnit   = to;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ConversionKey that = (ConversionKey) o;
        // All three fields must be non-null, since both methods dereference them; the enum type
        // can be compared with ==, while the units use equals.
        return unitType == that.unitType   &&
                fromUnit.equals(that.fromUnit) &&
                toUnit.equals(that.toUnit);
    }

    @Override
    public final int hashCode() {
        int result = unitType.hashCode();
        result = 31 * result + fromUnit.hashCode();
        result = 31 * result + toUnit.hashCode();
        return result;
    }
}
