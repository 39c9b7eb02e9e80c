package widgets;

/**
 * Touch target of TouchEffectListener's default kind: the time of the last tap, whether a second
 * tap is awaited, and what a tap does.
 */
public abstract class DoubleTapDetector {
    public long lastTapTime;
    public boolean awaitingSecondTap;

    /**
     * The two fields start at 0 and false; subclasses supply the tap action.
     */
    public abstract void handleTap();
}
