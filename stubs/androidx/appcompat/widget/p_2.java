// Stand-in for the support library's toolbar menu-item-click listener (R8 name p_2): only its type is used.
package androidx.appcompat.widget;

public interface p_2 {
}
