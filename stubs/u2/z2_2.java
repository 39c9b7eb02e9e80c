// Stand-in for the ad SDK's background executor (R8 name z2_2): b runs loads off the main thread.
package u2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class z2_2 {
    public static final Executor b = newExecutor();

    private z2_2() {
    }

    private static ExecutorService newExecutor() {
        return Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "ad-loader");
            t.setDaemon(true);
            return t;
        });
    }
}
