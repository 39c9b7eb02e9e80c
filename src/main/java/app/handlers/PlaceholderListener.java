package app.handlers;

import mobileads.OnInitializationCompleteListener;

/**
 * Implements OnInitializationCompleteListener with no members, and the constructor argument is ignored.
 */
public final class PlaceholderListener implements OnInitializationCompleteListener {
    public PlaceholderListener(int i) {
    }
}
