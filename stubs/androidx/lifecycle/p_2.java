// Stand-in for the support library's lifecycle observer marker interface (R8 name p_2).
package androidx.lifecycle;

public interface p_2 {
}
