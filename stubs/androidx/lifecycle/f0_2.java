// Stand-in for the runtime's uninitialized-value marker (R8 name f0_2).
package androidx.lifecycle;

public final class f0_2 {
    public static final f0_2 c = new f0_2();
}
