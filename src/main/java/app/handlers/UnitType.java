/*
 * Fixed set of measurement categories, each with a display label that toString returns, so lists
 * built from these constants show the label. The database stores name() instead, and reads it back
 * with valueOf.
 */
package app.handlers;

public enum UnitType {
    /**
     * Constant names are what saved rows hold, so renaming a constant makes existing rows fail
     * valueOf; labels can change freely.
     */
    LENGTH("Length"),
    WEIGHT("Weight/Mass"),
    TEMPERATURE("Temperature"),
    VOLUME("Volume"),
    SPEED("Speed"),
    AREA("Area"),
    TIME("Time"),
    PRESSURE("Pressure"),
    ENERGY("Energy"),
    DATA_STORAGE("Data Storage"),
    CURRENT("Electric Current"),
    VOLTAGE("Voltage"),
    RESISTANCE("Electrical Resistance"),
    POWER("Electric Power"),
    CHARGE("Electric Charge"),
    CAPACITANCE("Capacitance"),
    INDUCTANCE("Inductance"),
    FREQUENCY("Frequency"),
    ANGLE("Angle"),
    FUEL_ECONOMY("Fuel Economy"),
    DENSITY("Density"),
    FORCE("Force"),
    TORQUE("Torque"),
    LUMINANCE("Luminance"),
    ILLUMINANCE("Illuminance"),
    MAGNETIC_FLUX("Magnetic Flux"),
    MAGNETIC_FLUX_DENSITY("Magnetic Flux Density"),
    SOUND("Sound"),
    VISCOSITY("Viscosity"),
    RADIOACTIVITY("Radioactivity"),
    RADIATION_DOSE("Radiation Dose"),
    HARDNESS("Hardness"),
    VOLUME_FLOW_RATE("Volume Flow Rate"),
    ACCELERATION("Acceleration");

    public final String label;

    UnitType(String displayLabel) {
        this.label = displayLabel;
    }

    @Override
    public final String toString() {
        return label;
    }
}
