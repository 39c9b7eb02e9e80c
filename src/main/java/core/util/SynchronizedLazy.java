package core.util;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;

import runtime.Checks;

import java.io.Serializable;

/**
 * Helper class to encapsulate lazy instantiation logic.
 */
public final class SynchronizedLazy implements Serializable {

    public h0_2 initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(h0_2 initializer) {
        this.initializer = initializer;
        this.value = f0_2.c;
        this.lock = this;
    }

    /**
     * Double-checked locking: the volatile read skips the lock once a value is set, and the second
     * read under the lock keeps the initializer from running twice.
     */
    public final Object getValue() {
        Object _v1 = value;
        // f0_2.c marks a value that has not been initialized yet.
        if (_v1 != f0_2.c) {
            return _v1;
        }
        synchronized (lock) {
            Object _v2 = value;
            if (_v2 == f0_2.c) {
                h0_2 it = initializer;
                if (it == null) {
                    NullPointerException e = new NullPointerException();
                    Checks.trimStackTrace(e);
                    throw e;
                }
                _v2 = it.a();
                value = _v2;
                // The initializer is dropped after its single run; reaching here again with it
                // null means the sentinel came back, and that case throws.
                initializer = null;
            }
            return _v2;
        }
    }

    @Override
    public final String toString() {
        // Reads the field directly so that printing never triggers initialization.
        return (value != f0_2.c) ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
