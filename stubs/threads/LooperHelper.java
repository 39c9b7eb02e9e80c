// Stand-in for the support library's handler compat: an async handler on a looper.
package threads;

import android.os.Handler;
import android.os.Looper;

public final class LooperHelper {
    public static Handler createHandler(Looper looper) {
        // Needs API 28 here; the compat version falls back on older ones.
        return Handler.createAsync(looper);
    }
}
