// Stand-in for the ad SDK's flags holder: whether flags are ready.
package flags;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagsHolder {
    public static final AtomicBoolean flagsReady = new AtomicBoolean(false);
}
