// Stand-in for the support library's lifecycle event enum (R8 name k_2): the events this app's lifecycles send.
package androidx.lifecycle;

public enum k_2 {
    ON_START,
    ON_STOP
}
