/*
 * Immutable, serializable pair of two objects, either of which may be null, with equality defined
 * field by field.
 */
package core.util;

import runtime.Checks;

import java.io.Serializable;

/**
 * Container class to store a pair of objects.
 *
 * @param first  the first object.
 * @param second the second object.
 */
public final class Pair implements Serializable {

    public final Object first;

    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Pair)) {
            return false;
        }

        Pair that = (Pair) other;

        // Fields are compared through Checks.equal, first then second, and the comparison stops at
        // the first mismatch.
        if (!Checks.equal(this.first, that.first)) {
            return false;
        }

        if (!Checks.equal(this.second, that.second)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A null field counts as 0; field hashes 2 and 5 give 2 * 31 + 5 = 67, and swapping the
        // fields gives a different hash.
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public final String toString() {
        return "(" + first + ", " + second + ")";
    }
}
