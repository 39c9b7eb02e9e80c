package app.handlers;

public final class ConversionRecord {
    public final  double  value;
    public final  Unit    fromUnit;
    public final  Unit    toUnit;
    public final  double  result;
    public final  long    timestamp;

    public ConversionRecord(double value, Unit from, Unit to, double result) {
        // Stamped in epoch milliseconds when the record is built.
        this(value, from, to, result, System.currentTimeMillis());
    }

    public ConversionRecord(double value, Unit from, Unit to, double result, long timestamp) {
        this.value     = value;
        this.fromUnit  = from;
        this.toUnit    = to;
        this.result    = result;
        // Epoch milliseconds: a saved row hands on the time it was stored.
        this.timestamp = timestamp;
    }
}
