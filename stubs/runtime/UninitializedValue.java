// Stand-in for the runtime's uninitialized-value marker.
package runtime;

public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();
}
