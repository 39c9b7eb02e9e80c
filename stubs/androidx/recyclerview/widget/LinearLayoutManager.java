// Stand-in for the support library's linear layout manager: the app's lists are vertical, the only orientation laid out.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public static final int VERTICAL = 1;

    public final int orientation;

    public LinearLayoutManager(int orientation) {
        // Horizontal throws here, but the library allows it.
        if (orientation != VERTICAL) {
            throw new IllegalArgumentException("only vertical lists are laid out: " + orientation);
        }
        this.orientation = orientation;
    }
}
