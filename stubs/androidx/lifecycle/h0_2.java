// Stand-in for the runtime's no-argument function (R8 name h0_2).
package androidx.lifecycle;

public interface h0_2 {
    Object a();
}
