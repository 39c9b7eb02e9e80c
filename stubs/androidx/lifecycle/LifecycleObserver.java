// Stand-in for the support library's lifecycle observer marker interface.
package androidx.lifecycle;

public interface LifecycleObserver {
}
