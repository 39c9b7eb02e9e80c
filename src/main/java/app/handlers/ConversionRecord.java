package app.handlers;

public final class ConversionRecord {
    public final  double  value;
    public final  Unit    fromUnit;
    public final  Unit    toUnit;
    public final  double  result;
    public final  long    timestamp;

    public ConversionRecord(double value, Unit from, Unit to, double result) {
        this.value     = value;
        this.fromUnit  = from;
        this.toUnit    = to;
        this.result    = result;
        // Stamped in epoch milliseconds when the record is built, not when it is saved.
        this.timestamp = System.currentTimeMillis();
    }
}
