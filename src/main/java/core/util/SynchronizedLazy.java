/*
 * Computes a value once, on the first getValue call, using double-checked locking on the instance
 * itself, then releases the initializer.
 */
package core.util;

import runtime.Checks;
import runtime.Function0;
import runtime.UninitializedValue;

import java.io.Serializable;

/**
 * Helper class to encapsulate lazy instantiation logic.
 */
public final class SynchronizedLazy implements Serializable {

    public Function0 initializer;
    /**
     * Volatile so the unlocked fast path in getValue sees a fully published value.
     */
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Function0 initializer) {
        this.initializer = initializer;
        this.value = UninitializedValue.INSTANCE;
        this.lock = this;
    }

    public final Object getValue() {
        Object _v1 = value;
        // UninitializedValue.INSTANCE marks a value that has not been initialized yet.
        if (_v1 != UninitializedValue.INSTANCE) {
            return _v1;
        }
        synchronized (lock) {
            Object _v2 = value;
            if (_v2 == UninitializedValue.INSTANCE) {
                Function0 it = initializer;
                // Reached only when the instance was built with a null initializer; once a value
                // is stored, the checks above return before this point.
                if (it == null) {
                    NullPointerException e = new NullPointerException();
                    Checks.trimStackTrace(e);
                    throw e;
                }
                _v2 = it.invoke();
                value = _v2;
                // Dropping the initializer lets anything it references be garbage collected.
                initializer = null;
            }
            return _v2;
        }
    }

    @Override
    public final String toString() {
        // Does not trigger initialization; it only reports a value that has already been computed.
        return (value != UninitializedValue.INSTANCE) ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
