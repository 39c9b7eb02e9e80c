// Stand-in for the language runtime's intrinsic checks: null-safe equality, null checks and stack-trace trimming.
package runtime;

import java.util.Arrays;
import java.util.Objects;

public final class Checks {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * NPE's stack trace is left untrimmed here.
     */
    public static void checkNotNull(Object value) {
        value.getClass();
    }

    public static void trimStackTrace(Throwable t) {
        StackTraceElement[] trace = t.getStackTrace();
        int start = 0;
        while (start < trace.length && trace[start].getClassName().equals(Checks.class.getName())) {
            start++;
        }
        t.setStackTrace(Arrays.copyOfRange(trace, start, trace.length));
    }
}
