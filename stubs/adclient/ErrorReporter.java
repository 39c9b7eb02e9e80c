// Stand-in for the ad SDK's remote-error reporter: logs a failed service call instead of throwing it.
package adclient;

import android.os.RemoteException;
import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(RemoteException e) {
        Log.w("Ads", "Could not call the ad service.", e);
    }
}
