// Stand-in for the ad SDK's flag registry (R8 name o): a(context) readies the flags, g is the background-load flag.
package u2;

import android.content.Context;

public final class o {
    public static final t_2 g = new t_2(Boolean.FALSE);
    public static volatile Context context;

    private o() {
    }

    public static void a(Context context) {
        o.context = context.getApplicationContext();
    }
}
