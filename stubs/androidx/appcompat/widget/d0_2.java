// Stand-in for the support library's SQLite open-helper callback (R8 name d0_2): only its type is used.
package androidx.appcompat.widget;

public abstract class d0_2 {
}
