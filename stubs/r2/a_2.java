// Stand-in for the ad SDK's app-open ad load callback base (R8 name a_2): L(ad) on success, K(error) on failure.
package r2;

import android.os.Looper;

public abstract class a_2 {
    /** Loads must start on the main thread, as the SDK requires. */
    public static void e() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main UI thread.");
        }
    }

    public abstract void L(Object ad);

    public abstract void K(y1.k_2 error);
}
