/*
 * Wraps a Throwable as a serializable value that compares equal by the wrapped exception through
 * Checks.equal, with hashCode and toString also taken from it.
 */
package core.util;

import runtime.Checks;

import java.io.Serializable;

/**
 * A class that contains the encapsulated error.
 *
 * @param exception the exception occurred.
 */
public final class Failure implements Serializable {

    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Failure && Checks.equal(this.exception, ((Failure) other).exception);
    }

    @Override
    public final int hashCode() {
        return exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + exception + ")";
    }
}
