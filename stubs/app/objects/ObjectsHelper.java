// Stand-in for the support library's object helpers: null-safe equality.
package app.objects;

import java.util.Objects;

public final class ObjectsHelper {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
