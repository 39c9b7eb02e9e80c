// Stand-in for the ad SDK's background executor: background runs loads off the main thread.
package adinternal;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor background = newExecutor();

    private AdExecutors() {
    }

    private static ExecutorService newExecutor() {
        return Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "ad-loader");
            t.setDaemon(true);
            return t;
        });
    }
}
