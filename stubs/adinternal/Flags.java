// Stand-in for the ad SDK's flag registry: initialize(context) readies the flags, backgroundLoadEnabled is the background-load flag.
package adinternal;

import android.content.Context;

public final class Flags {
    public static final Flag backgroundLoadEnabled = new Flag(Boolean.FALSE);
    public static volatile Context context;

    private Flags() {
    }

    public static void initialize(Context context) {
        Flags.context = context.getApplicationContext();
    }
}
