/*
 * Wraps one of several unrelated values behind one class: the int kind chosen at construction
 * decides what the final payload holds, and each interface method casts payload to the type that
 * kind stores. The int-only constructor builds the payload itself. Kind 6 gets a version-specific
 * adapter, kind 9 a Handler on the main looper, and kind 18 a map from every UnitType to a list of
 * Unit records filled group by group; any other kind gets an empty ArrayDeque. Other constructors
 * wrap a ContentInfo (kind 5), a ViewHost (kind 11) or a preferences file read through another
 * package's context (kind 10). getPosition, isSelected, getWeight and isItalic read only their
 * argument and work for any kind, while getSource, getClip, getFlags, getContentInfo and
 * createAdapter depend on payload having the right type.
 */
package app.compat;

import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ContentInfo;

import androidx.appcompat.widget.ActionMenuView;

import app.fontrequest.FontInfo;
import app.handlers.Unit;
import app.handlers.UnitTable;
import app.handlers.UnitType;
import app.typeface.StyleMatcher;

import threads.LooperHelper;
import items.ItemInfo;
import content.SourceHolder;
import nodes.Api26Adapter;
import nodes.LegacyAdapter;
import nodes.ListItem;
import listeners.ChangeListener;
import flags.FlagsHolder;
import hosts.ViewHost;
import adapters.AdapterSource;
import adapters.ContentAdapter;
import adapters.ItemSource;
import adapters.ViewSource;
import factories.AdapterFactory;
import selection.Selectable;

import consent.FormBuilder;
import consent.FormLoadFailedListener;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class CompatHandle implements FormLoadFailedListener, ActionMenuView.OnMenuItemClickListener, AdapterFactory, SourceHolder, ChangeListener, AdapterSource, ItemSource, Selectable, StyleMatcher {
    public static CompatHandle instance;

    /**
     * Selects which payload type this handle carries and which branch toString and createAdapter
     * take. The values set in this code are 5 (ContentInfo), 6 (adapter), 9 (Handler), 10
     * (SharedPreferences or null), 11 (ViewHost) and 18 (unit map). The int constructors accept
     * any value, and kind 12 is expected to carry a ViewSource.
     */
    public final int kind;

    /**
     * Holds the kind-specific value. Every method that uses it casts it without checking, so
     * calling a method meant for another kind throws ClassCastException, or NullPointerException
     * when payload is null.
     */
    public final Object payload;

    /**
     * Builds the payload from the kind alone. Kinds 6 and 9 return early, every kind other than 18
     * gets an empty ArrayDeque, and only kind 18 runs the long unit-table setup below.
     */
    public CompatHandle(int kind) {
        this.kind = kind;
        // API 26 (O) and later get Api26Adapter, older platforms LegacyAdapter. Both receive this
        // handle before payload is assigned, so neither adapter may read payload from its own
        // constructor, because the field is still unset at that point.
        if (kind == 6) {
            this.payload = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Api26Adapter(this) : new LegacyAdapter(this);
            return;
        }
        if (kind == 9) {
            // Handler on the main looper; older platforms reach the async constructor through reflection.
            Looper mainLooper = Looper.getMainLooper();
            Handler handler;
            // From API 28 (P) the helper builds the handler. Below that, the three-argument
            // constructor is looked up by reflection and called with a null callback and TRUE as
            // the boolean.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                handler = LooperHelper.createHandler(mainLooper);
            } else {
                try {
                    handler = (Handler) Handler.class
                            .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                            .newInstance(mainLooper, null, Boolean.TRUE);
                } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                    // If reflection cannot find, access or instantiate the constructor, a plain
                    // Handler on the same main looper is used instead, so construction still
                    // succeeds.
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                    handler = new Handler(mainLooper);
                } catch (InvocationTargetException e) {
                    // The reflected constructor itself threw. Unchecked causes are rethrown
                    // unchanged so callers see the original exception, and any other cause is
                    // wrapped in RuntimeException because this constructor declares no checked
                    // exceptions.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                }
            }
            this.payload = handler;
            return;
        }
        // Kinds 6 and 9 have already returned, so only 18 passes this test and builds the unit
        // table.
        if (kind != 18) {
            this.payload = new ArrayDeque<>();
            return;
        }

        // A raw HashMap keyed by UnitType. It is stored in payload before it is filled because
        // add() and the later direct puts reach the map through this.payload, not through this
        // local.
        HashMap unitsByType = new HashMap();
        this.payload = unitsByType;
        unitsByType.clear();
        // Creates one empty list for each UnitType value up front. add() and the groups below can
        // then append to any type's list without checking for a missing key.
        for (UnitType type : UnitType.values()) {
            unitsByType.put(type, new ArrayList());
        }

        // The helper takes each group's last unit and yields the list for the next group.
        ArrayList conversionValues = new ArrayList();

        {
            // Each block builds one UnitType group. The fourth Unit argument is 1.0 for the
            // group's reference unit, Meter here, and the other units are given relative to it:
            // Kilometer is 1000.0 and Inch 0.0254. The last unit of each group goes to the helper
            // instead of being added here.
            UnitType type = UnitType.LENGTH;
            conversionValues.add(new Unit("Picometer","pm",type,0.000000000001,0.0));
            conversionValues.add(new Unit("Nanometer","nm",type,0.000000001,0.0));
            conversionValues.add(new Unit("Micrometer","µm",type,0.000001,0.0));
            conversionValues.add(new Unit("Millimeter","mm",type,0.001,0.0));
            conversionValues.add(new Unit("Centimeter","cm",type,0.01,0.0));
            conversionValues.add(new Unit("Decimeter","dm",type,0.1,0.0));
            conversionValues.add(new Unit("Meter","m",type,1.0,0.0));
            conversionValues.add(new Unit("Kilometer","km",type,1000.0,0.0));
            conversionValues.add(new Unit("Inch","in",type,0.0254,0.0));
            conversionValues.add(new Unit("Foot","ft",type,0.3048,0.0));
            conversionValues.add(new Unit("Yard","yd",type,0.9144,0.0));
            conversionValues.add(new Unit("Mile","mi",type,1609.344,0.0));
            conversionValues = UnitTable.closeGroup(conversionValues, new Unit("Nautical Mile","nmi",UnitType.LENGTH,1852.0,0.0), unitsByType, UnitType.LENGTH, conversionValues);
        }

        {
            // Kilogram is the reference (1.0), so Gram is 0.001 and Pound 0.45359237. The same
            // pattern repeats in the groups that follow.
            UnitType type = UnitType.WEIGHT;
            conversionValues.add(new Unit("Microgram","µg",type,0.000000001,0.0));
            conversionValues.add(new Unit("Milligram","mg",type,0.000001,0.0));
            conversionValues.add(new Unit("Gram","g",type,0.001,0.0));
            conversionValues.add(new Unit("Kilogram","kg",type,1.0,0.0));
            conversionValues.add(new Unit("Metric Ton","t",type,1000.0,0.0));
            conversionValues.add(new Unit("Grain","gr",type,0.00006479891,0.0));
            conversionValues.add(new Unit("Ounce","oz",type,0.028349523125,0.0));
            conversionValues.add(new Unit("Pound","lb",type,0.45359237,0.0));
            conversionValues.add(new Unit("Stone","st",type,6.35029318,0.0));
            conversionValues = UnitTable.closeGroup(conversionValues, new Unit("US Ton","ton",UnitType.WEIGHT,907.18474,0.0), unitsByType, UnitType.WEIGHT, conversionValues);
        }

        {
            // Temperature is the only group with a non-zero fifth argument: Celsius carries 273.15
            // and Fahrenheit 459.67. Fahrenheit and Rankine share the factor 0.5555555555555556
            // (5/9), so those two differ only in that offset, while Kelvin has factor 1.0 and
            // offset 0.0.
            UnitType type = UnitType.TEMPERATURE;
            conversionValues.add(new Unit("Kelvin","K",type,1.0,0.0));
            conversionValues.add(new Unit("Celsius","°C",type,1.0,273.15));
            conversionValues.add(new Unit("Fahrenheit","°F",type,0.5555555555555556,459.67));
            conversionValues = UnitTable.closeGroup(conversionValues, new Unit("Rankine","°R",UnitType.TEMPERATURE,0.5555555555555556,0.0), unitsByType, UnitType.TEMPERATURE, conversionValues);
        }

        {
            UnitType type = UnitType.VOLUME;
            conversionValues.add(new Unit("Milliliter","mL",type,0.001,0.0));
            conversionValues.add(new Unit("Liter","L",type,1.0,0.0));
            conversionValues.add(new Unit("Cubic Meter","m³",type,1000.0,0.0));
            conversionValues.add(new Unit("US Teaspoon","tsp",type,0.00492892,0.0));
            conversionValues.add(new Unit("US Tablespoon","tbsp",type,0.0147868,0.0));
            conversionValues.add(new Unit("US Fluid Ounce","fl oz",type,0.0295735,0.0));
            conversionValues.add(new Unit("US Cup","cup",type,0.236588,0.0));
            conversionValues.add(new Unit("US Pint","pt",type,0.473176,0.0));
            conversionValues.add(new Unit("US Quart","qt",type,0.946353,0.0));
            conversionValues.add(new Unit("US Gallon","gal",type,3.78541,0.0));
            conversionValues.add(new Unit("Imperial Pint","pt (UK)",type,0.568261,0.0));
            conversionValues = UnitTable.closeGroup(conversionValues, new Unit("Imperial Gallon","gal (UK)",UnitType.VOLUME,4.54609,0.0), unitsByType, UnitType.VOLUME, conversionValues);
        }

        {
            // Meters per second is the reference. Kilometers per hour is 0.277778, which is 1000 m
            // divided by 3600 s, and Mach is a fixed 340.3.
            UnitType type = UnitType.SPEED;
            conversionValues.add(new Unit("Meters per Second","m/s",type,1.0,0.0));
            conversionValues.add(new Unit("Kilometers per Hour","km/h",type,0.277778,0.0));
            conversionValues.add(new Unit("Miles per Hour","mph",type,0.44704,0.0));
            conversionValues.add(new Unit("Knots","kn",type,0.514444,0.0));
            conversionValues.add(new Unit("Feet per Second","ft/s",type,0.3048,0.0));
            conversionValues = UnitTable.closeGroup(conversionValues, new Unit("Mach","M",UnitType.SPEED,340.3,0.0), unitsByType, UnitType.SPEED, conversionValues);
        }

        {
            UnitType type = UnitType.AREA;
            conversionValues.add(new Unit("Square Millimeter","mm²",type,0.000001,0.0));
            conversionValues.add(new Unit("Square Centimeter","cm²",type,0.0001,0.0));
            conversionValues.add(new Unit("Square Meter","m²",type,1.0,0.0));
            conversionValues.add(new Unit("Hectare","ha",type,10000.0,0.0));
            conversionValues.add(new Unit("Square Kilometer","km²",type,1000000.0,0.0));
            conversionValues.add(new Unit("Square Inch","in²",type,0.00064516,0.0));
            conversionValues.add(new Unit("Square Foot","ft²",type,0.092903,0.0));
            conversionValues.add(new Unit("Square Yard","yd²",type,0.836127,0.0));
            conversionValues.add(new Unit("Acre","ac",type,4046.86,0.0));
            conversionValues = UnitTable.closeGroup(conversionValues, new Unit("Square Mile","mi²",UnitType.AREA,2589988.11,0.0), unitsByType, UnitType.AREA, conversionValues);
        }

        {
            // Second is the reference, so Hour is 3600.0 (60 × 60) and Day 86400.0 (24 × 3600).
            // Month and Year are fixed averages in seconds.
            UnitType type = UnitType.TIME;
            conversionValues.add(new Unit("Microsecond","µs",type,0.000001,0.0));
            conversionValues.add(new Unit("Millisecond","ms",type,0.001,0.0));
            conversionValues.add(new Unit("Second","s",type,1.0,0.0));
            conversionValues.add(new Unit("Minute","min",type,60.0,0.0));
            conversionValues.add(new Unit("Hour","h",type,3600.0,0.0));
            conversionValues.add(new Unit("Day","d",type,86400.0,0.0));
            conversionValues.add(new Unit("Week","wk",type,604800.0,0.0));
            conversionValues.add(new Unit("Month (avg)","mo",type,2629746.0,0.0));
            conversionValues = UnitTable.closeGroup(conversionValues, new Unit("Year","yr",UnitType.TIME,31556952.0,0.0), unitsByType, UnitType.TIME, conversionValues);
        }

        {
            UnitType type = UnitType.PRESSURE;
            conversionValues.add(new Unit("Pascal","Pa",type,1.0,0.0));
            conversionValues.add(new Unit("Kilopascal","kPa",type,1000.0,0.0));
            conversionValues.add(new Unit("Bar","bar",type,100000.0,0.0));
            conversionValues.add(new Unit("Atmosphere","atm",type,101325.0,0.0));
            conversionValues.add(new Unit("Pounds per Square Inch","psi",type,6894.76,0.0));
            conversionValues.add(new Unit("Millimeter of Mercury","mmHg",type,133.322,0.0));
            conversionValues = UnitTable.closeGroup(conversionValues, new Unit("Inch of Mercury","inHg",UnitType.PRESSURE,3386.39,0.0), unitsByType, UnitType.PRESSURE, conversionValues);
        }

        {
            UnitType type = UnitType.ENERGY;
            conversionValues.add(new Unit("Joule","J",type,1.0,0.0));
            conversionValues.add(new Unit("Kilojoule","kJ",type,1000.0,0.0));
            conversionValues.add(new Unit("Calorie","cal",type,4.184,0.0));
            conversionValues.add(new Unit("Kilocalorie","kcal",type,4184.0,0.0));
            conversionValues.add(new Unit("Watt Hour","Wh",type,3600.0,0.0));
            conversionValues.add(new Unit("Kilowatt Hour","kWh",type,3600000.0,0.0));
            conversionValues.add(new Unit("Electron Volt","eV",type,1.602176634E-19,0.0));
            conversionValues = UnitTable.closeGroup(conversionValues, new Unit("British Thermal Unit","BTU",UnitType.ENERGY,1055.06,0.0), unitsByType, UnitType.ENERGY, conversionValues);
        }

        {
            // Storage sizes are relative to Megabyte (1.0). A Byte is 0.000001 and a Bit one
            // eighth of that, 0.000000125. Binary units use powers of 1024: Kibibyte 0.001024 is
            // 1024 bytes, and Mebibyte 1.048576 is 1024 × 1024 bytes.
            UnitType type = UnitType.DATA_STORAGE;
            conversionValues.add(new Unit("Bit","b",type,0.000000125,0.0));
            conversionValues.add(new Unit("Byte","B",type,0.000001,0.0));
            conversionValues.add(new Unit("Kilobyte","KB",type,0.001,0.0));
            conversionValues.add(new Unit("Megabyte","MB",type,1.0,0.0));
            conversionValues.add(new Unit("Gigabyte","GB",type,1000.0,0.0));
            conversionValues.add(new Unit("Terabyte","TB",type,1000000.0,0.0));
            conversionValues.add(new Unit("Petabyte","PB",type,1000000000.0,0.0));
            conversionValues.add(new Unit("Kibibyte","KiB",type,0.001024,0.0));
            conversionValues.add(new Unit("Mebibyte","MiB",type,1.048576,0.0));
            conversionValues.add(new Unit("Gibibyte","GiB",type,1073.741824,0.0));
            // After Tebibyte the list is stored directly under DATA_STORAGE, which replaces the
            // empty list from the setup loop. It does not go through the helper, so
            // conversionValues still refers to that stored list afterwards.
            conversionValues.add(new Unit("Tebibyte","TiB",type,1099511.627776,0.0));
            ((Map)this.payload).put(UnitType.DATA_STORAGE, conversionValues);
        }

        {
            // These groups are filled through add(), which appends each Unit to the list the setup
            // loop created for its type. conversionValues is not touched in this block.
            UnitType type = UnitType.CURRENT;
            this.add(new Unit("Ampere","A",type,1.0,0.0));
            this.add(new Unit("Milliampere","mA",type,0.001,0.0));
            this.add(new Unit("Microampere","µA",type,0.000001,0.0));
            this.add(new Unit("Kiloampere","kA",type,1000.0,0.0));

            type = UnitType.VOLTAGE;
            this.add(new Unit("Volt","V",type,1.0,0.0));
            this.add(new Unit("Millivolt","mV",type,0.001,0.0));
            this.add(new Unit("Microvolt","µV",type,0.000001,0.0));
            this.add(new Unit("Kilovolt","kV",type,1000.0,0.0));

            type = UnitType.RESISTANCE;
            this.add(new Unit("Ohm","Ω",type,1.0,0.0));
            this.add(new Unit("Milliohm","mΩ",type,0.001,0.0));
            this.add(new Unit("Microohm","µΩ",type,0.000001,0.0));
            this.add(new Unit("Kiloohm","kΩ",type,1000.0,0.0));
            this.add(new Unit("Megaohm","MΩ",type,1000000.0,0.0));

            type = UnitType.POWER;
            this.add(new Unit("Watt","W",type,1.0,0.0));
            this.add(new Unit("Milliwatt","mW",type,0.001,0.0));
            this.add(new Unit("Microwatt","µW",type,0.000001,0.0));
            this.add(new Unit("Kilowatt","kW",type,1000.0,0.0));
            this.add(new Unit("Megawatt","MW",type,1000000.0,0.0));

            type = UnitType.CHARGE;
            this.add(new Unit("Coulomb","C",type,1.0,0.0));
            this.add(new Unit("Millicoulomb","mC",type,0.001,0.0));
            this.add(new Unit("Microcoulomb","µC",type,0.000001,0.0));

            type = UnitType.CAPACITANCE;
            this.add(new Unit("Farad","F",type,1.0,0.0));
            this.add(new Unit("Millifarad","mF",type,0.001,0.0));
            this.add(new Unit("Microfarad","µF",type,0.000001,0.0));
            this.add(new Unit("Nanofarad","nF",type,0.000000001,0.0));
            this.add(new Unit("Picofarad","pF",type,0.000000000001,0.0));

            type = UnitType.INDUCTANCE;
            this.add(new Unit("Henry","H",type,1.0,0.0));
            this.add(new Unit("Millihenry","mH",type,0.001,0.0));
            this.add(new Unit("Microhenry","µH",type,0.000001,0.0));

            type = UnitType.FREQUENCY;
            this.add(new Unit("Hertz","Hz",type,1.0,0.0));
            this.add(new Unit("Kilohertz","kHz",type,1000.0,0.0));
            this.add(new Unit("Megahertz","MHz",type,1000000.0,0.0));
            this.add(new Unit("Gigahertz","GHz",type,1000000000.0,0.0));
        }

        {
            // A fresh list is needed here. conversionValues still refers to the list stored under
            // DATA_STORAGE, so adding these units to it would put them into that group.
            conversionValues = new ArrayList();
            UnitType type = UnitType.FREQUENCY;
            conversionValues.add(new Unit("Hertz","Hz",type,1.0,0.0));
            conversionValues.add(new Unit("Kilohertz","kHz",type,1000.0,0.0));
            conversionValues.add(new Unit("Megahertz","MHz",type,1000000.0,0.0));
            conversionValues = UnitTable.closeGroup(conversionValues, new Unit("Gigahertz","GHz",UnitType.FREQUENCY,1000000000.0,0.0), unitsByType, UnitType.FREQUENCY, conversionValues);
        }

        {
            UnitType type = UnitType.ANGLE;
            conversionValues.add(new Unit("Degree","°",type,1.0,0.0));
            // Degree is the reference, so Radian is 57.2958 (degrees in one radian), Gradian 0.9
            // and Revolution 360.0.
            conversionValues.add(new Unit("Radian","rad",type,57.2958,0.0));
            conversionValues.add(new Unit("Gradian","grad",type,0.9,0.0));
            conversionValues = UnitTable.closeGroup(conversionValues, new Unit("Revolution","rev",UnitType.ANGLE,360.0,0.0), unitsByType, UnitType.ANGLE, conversionValues);
        }

        {
            UnitType type = UnitType.FUEL_ECONOMY;
            conversionValues.add(new Unit("Miles per Gallon","mpg",type,1.0,0.0));
            conversionValues.add(new Unit("Kilometers per Liter","km/L",type,2.352146,0.0));
            conversionValues = UnitTable.closeGroup(conversionValues, new Unit("Liters per 100 Kilometers","L/100km",UnitType.FUEL_ECONOMY,235.215,0.0), unitsByType, UnitType.FUEL_ECONOMY, conversionValues);
        }

        {
            UnitType type = UnitType.DENSITY;
            conversionValues.add(new Unit("Kilogram per Cubic Meter","kg/m³",type,1.0,0.0));
            conversionValues.add(new Unit("Gram per Cubic Centimeter","g/cm³",type,1000.0,0.0));
            conversionValues.add(new Unit("Pound per Cubic Foot","lb/ft³",type,16.0185,0.0));
            conversionValues = UnitTable.closeGroup(conversionValues, new Unit("Pound per Gallon","lb/gal",UnitType.DENSITY,119.826,0.0), unitsByType, UnitType.DENSITY, conversionValues);
        }

        {
            UnitType type = UnitType.FORCE;
            conversionValues.add(new Unit("Newton","N",type,1.0,0.0));
            conversionValues.add(new Unit("Kilonewton","kN",type,1000.0,0.0));
            conversionValues.add(new Unit("Pound-force","lbf",type,4.44822,0.0));
            conversionValues = UnitTable.closeGroup(conversionValues, new Unit("Dyne","dyn",UnitType.FORCE,0.00001,0.0), unitsByType, UnitType.FORCE, conversionValues);
        }

        {
            UnitType type = UnitType.TORQUE;
            conversionValues.add(new Unit("Newton Meter","N⋅m",type,1.0,0.0));
            conversionValues.add(new Unit("Pound-foot","lb⋅ft",type,1.35582,0.0));
            conversionValues = UnitTable.closeGroup(conversionValues, new Unit("Kilogram-force Meter","kgf⋅m",UnitType.TORQUE,9.80665,0.0), unitsByType, UnitType.TORQUE, conversionValues);
        }

        {
            UnitType type = UnitType.LUMINANCE;
            conversionValues.add(new Unit("Candela per Square Meter","cd/m²",type,1.0,0.0));
            conversionValues.add(new Unit("Foot-lambert","fL",type,3.42626,0.0));
            conversionValues = UnitTable.closeGroup(conversionValues, new Unit("Lambert","L",UnitType.LUMINANCE,3183.099,0.0), unitsByType, UnitType.LUMINANCE, conversionValues);
        }

        {
            UnitType type = UnitType.ILLUMINANCE;
            conversionValues.add(new Unit("Lux","lx",type,1.0,0.0));
            conversionValues.add(new Unit("Foot-candle","fc",type,10.7639,0.0));
            conversionValues = UnitTable.closeGroup(conversionValues, new Unit("Phot","ph",UnitType.ILLUMINANCE,10000.0,0.0), unitsByType, UnitType.ILLUMINANCE, conversionValues);
        }

        {
            // A group may hold only one unit before the helper call. Weber is the only one added
            // here, and Maxwell is passed to the helper as the last unit.
            UnitType type = UnitType.MAGNETIC_FLUX;
            conversionValues.add(new Unit("Weber","Wb",type,1.0,0.0));
            conversionValues = UnitTable.closeGroup(conversionValues, new Unit("Maxwell","Mx",UnitType.MAGNETIC_FLUX,0.00000001,0.0), unitsByType, UnitType.MAGNETIC_FLUX, conversionValues);
        }

        {
            UnitType type = UnitType.MAGNETIC_FLUX_DENSITY;
            conversionValues.add(new Unit("Tesla","T",type,1.0,0.0));
            conversionValues = UnitTable.closeGroup(conversionValues, new Unit("Gauss","G",UnitType.MAGNETIC_FLUX_DENSITY,0.0001,0.0), unitsByType, UnitType.MAGNETIC_FLUX_DENSITY, conversionValues);
        }

        {
            UnitType type = UnitType.SOUND;
            conversionValues.add(new Unit("Decibel","dB",type,1.0,0.0));
            conversionValues.add(new Unit("Bel","B",type,10.0,0.0));
            conversionValues = UnitTable.closeGroup(conversionValues, new Unit("Neper","Np",UnitType.SOUND,8.686,0.0), unitsByType, UnitType.SOUND, conversionValues);
        }

        {
            UnitType type = UnitType.VISCOSITY;
            conversionValues.add(new Unit("Pascal Second","Pa⋅s",type,1.0,0.0));
            conversionValues.add(new Unit("Poise","P",type,0.1,0.0));
            conversionValues = UnitTable.closeGroup(conversionValues, new Unit("Centipoise","cP",UnitType.VISCOSITY,0.001,0.0), unitsByType, UnitType.VISCOSITY, conversionValues);
        }

        {
            UnitType type = UnitType.RADIOACTIVITY;
            conversionValues.add(new Unit("Becquerel","Bq",type,1.0,0.0));
            conversionValues.add(new Unit("Curie","Ci",type,37000000000.0,0.0));
            conversionValues = UnitTable.closeGroup(conversionValues, new Unit("Rutherford","Rd",UnitType.RADIOACTIVITY,1000000.0,0.0), unitsByType, UnitType.RADIOACTIVITY, conversionValues);
        }

        {
            UnitType type = UnitType.RADIATION_DOSE;
            conversionValues.add(new Unit("Gray","Gy",type,1.0,0.0));
            conversionValues.add(new Unit("Rad","rad",type,0.01,0.0));
            conversionValues.add(new Unit("Sievert","Sv",type,1.0,0.0));
            conversionValues = UnitTable.closeGroup(conversionValues, new Unit("Rem","rem",UnitType.RADIATION_DOSE,0.01,0.0), unitsByType, UnitType.RADIATION_DOSE, conversionValues);
        }

        {
            UnitType type = UnitType.HARDNESS;
            conversionValues.add(new Unit("Mohs","Mohs",type,1.0,0.0));
            conversionValues.add(new Unit("Brinell","HB",type,1.0,0.0));
            conversionValues.add(new Unit("Rockwell B","HRB",type,1.0,0.0));
            conversionValues.add(new Unit("Rockwell C","HRC",type,1.0,0.0));
            conversionValues = UnitTable.closeGroup(conversionValues, new Unit("Vickers","HV",UnitType.HARDNESS,1.0,0.0), unitsByType, UnitType.HARDNESS, conversionValues);
        }

        {
            UnitType type = UnitType.VOLUME_FLOW_RATE;
            conversionValues.add(new Unit("Cubic Meters per Second","m³/s",type,1.0,0.0));
            conversionValues.add(new Unit("Liters per Second","L/s",type,0.001,0.0));
            conversionValues.add(new Unit("Cubic Feet per Second","ft³/s",type,0.028317,0.0));
            conversionValues = UnitTable.closeGroup(conversionValues, new Unit("Gallons per Minute","gpm",UnitType.VOLUME_FLOW_RATE,0.0000631,0.0), unitsByType, UnitType.VOLUME_FLOW_RATE, conversionValues);
        }

        {
            // The last group is put into the map directly, like DATA_STORAGE, and not closed
            // through the helper. Its list is the final value of conversionValues when the
            // constructor ends.
            UnitType type = UnitType.ACCELERATION;
            conversionValues.add(new Unit("Meters per Second Squared","m/s²",type,1.0,0.0));
            conversionValues.add(new Unit("Gravity","g",type,9.80665,0.0));
            conversionValues.add(new Unit("Feet per Second Squared","ft/s²",type,0.3048,0.0));
            ((Map)this.payload).put(UnitType.ACCELERATION, conversionValues);
        }
    }

    /**
     * Appends to the list kept under the unit's type. This only works on a kind-18 handle: any
     * other payload fails the Map cast, and a type with no list yields null and a
     * NullPointerException. The setup loop avoids that by creating a list for every UnitType.
     */
    public final void add(Unit unit) {
        ((List)((Map)this.payload).get(unit.type)).add(unit);
    }

    /** Kind 17 (payload the activity): the consent form failed to load. */
    @Override
    public final void onFormLoadFailed(consent.FormError error) {
        // Only logs the error; no state changes and nothing is retried.
        Log.w("MetricMagic", "Consent form failed to load: " + error);
    }

    /**
     * The listener is accepted and not stored, so nothing is ever notified through it.
     */
    @Override
    public final void setListener(ContentListener listener) {

    }

    /**
     * Payload must be a ContentInfo, as the kind-5 constructor stores. The value comes straight
     * from ContentInfo.getSource.
     */
    @Override
    public final int getSource() {
        return ((ContentInfo)this.payload).getSource();
    }

    /**
     * Ignores payload and reads the index from the item, which must be an ItemInfo, so this works
     * whatever the kind.
     */
    @Override
    public final int getPosition(Object item) {
        return ((ItemInfo)item).index;
    }

    /**
     * Like getPosition, this reads only the argument, here the selected flag of an ItemInfo.
     */
    @Override
    public final boolean isSelected(Object item) {
        return ((ItemInfo)item).selected;
    }

    /**
     * Reads the weight from the given FontInfo. The handle's own kind and payload play no part.
     */
    @Override
    public final int getWeight(Object font) {
        return ((FontInfo)font).weight;
    }

    /**
     * Reads the italic flag from the given FontInfo, with the same cast rule as getWeight.
     */
    @Override
    public final boolean isItalic(Object font) {
        return ((FontInfo)font).italic;
    }

    /**
     * Delegates to the wrapped ContentInfo, so it needs a kind-5 style payload.
     */
    @Override
    public final ClipData getClip() {
        return ((ContentInfo)this.payload).getClip();
    }

    /**
     * Returns the wrapped ContentInfo's flags unchanged. A payload of any other type fails the
     * cast.
     */
    @Override
    public final int getFlags() {
        return ((ContentInfo)this.payload).getFlags();
    }

    /**
     * Kind 12 builds a FormBuilder on its ViewSource's view. Every other kind wraps payload in a
     * ContentAdapter, so its payload must implement AdapterSource; another CompatHandle qualifies,
     * since this class implements that interface.
     */
    @Override
    public final Object createAdapter() {
        switch (kind) {
            case 12:
                ViewSource viewSource = (ViewSource)this.payload;
                return new FormBuilder(viewSource.view);
            default:
                AdapterSource adapterSource = (AdapterSource)this.payload;
                return new ContentAdapter(adapterSource);
        }
    }

    /**
     * Pairs any kind with any payload without checking. The caller must choose a payload whose
     * type matches what the methods for that kind cast to.
     */
    public CompatHandle(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Returns null for every index. The method is not final, so a subclass can supply real items.
     */
    public ListItem getItem(int index) {
        return null;
    }

    /**
     * Returns null for every section. Like getItem, it is open to overriding.
     */
    public ListItem getHeader(int section) {
        return null;
    }

    /**
     * Reports every action as not performed.
     */
    public boolean performAction(int position, int action, Bundle arguments) {
        return false;
    }

    /**
     * Returns payload cast to ContentInfo. A null payload comes back as null, a kind-5 handle
     * never holds null, and any other non-null type throws ClassCastException.
     */
    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo)this.payload;
    }

    /**
     * Kind 5 prints the wrapped ContentInfo inside a ContentInfoCompat{...} label, using that
     * object's own toString. Every other kind falls back to Object's class-and-hash form.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 5:
                ContentInfo wrapped = (ContentInfo)this.payload;
                return "ContentInfoCompat{" + wrapped + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Kind 11 stores the host as given, with no null check.
     */
    public CompatHandle(ViewHost host) {
        this.kind = 11;
        this.payload = host;
    }

    /**
     * Kind 5 rejects null here with a NullPointerException, so the ContentInfo methods never see a
     * null payload from this constructor.
     */
    public CompatHandle(ContentInfo wrapped) {
        this.kind = 5;
        this.payload = Objects.requireNonNull(wrapped);
    }

    /**
     * Kind 10 tries to open the named preferences file through another installed package's
     * context. The payload ends up as those SharedPreferences, or null if the package is absent or
     * any step throws.
     */
    public CompatHandle(Application client) {
        this.kind = 10;
        SharedPreferences preferences;
        try {
            // Touches the flags holder before the preferences are read.
            AtomicBoolean ready = FlagsHolder.flagsReady;
            // Starts as null so that it stays null when the package lookup throws
            // NameNotFoundException.
            Context gmsContext = null;

            // The two flags ask for the package's code to be loaded with the context and for its
            // security restrictions to be ignored while creating it.
            try {
                // A missing package is not an error; the payload just stays null.
                gmsContext = client.createPackageContext("com.google.android.gms",
                        Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException ignored) {
            }

            // A null package context leaves the payload null without trying to read preferences.
            preferences = gmsContext == null ? null : gmsContext.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
        } catch (Throwable e) {
            // Because Throwable is caught, any failure inside the try, including errors from
            // reading preferences, is only logged, and the constructor still completes.
            Log.w("GmscoreFlag", "Error while getting SharedPreferences ", e);
            preferences = null;
        }
        // Null whenever the package was missing or a step failed, so code reading payload for kind
        // 10 must allow for null.
        this.payload = preferences;
    }
}
