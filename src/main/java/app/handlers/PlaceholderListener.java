package app.handlers;

/**
 * Implements d2.b_2 with no members, and the constructor argument is ignored.
 */
public final class PlaceholderListener implements d2.b_2 {
    public PlaceholderListener(int i) {
    }
}
