// Stand-in for the support library's window-insets implementation: wraps the platform insets.
package app.views;

import android.view.WindowInsets;

import java.util.Objects;

/**
 * Wraps platform insets; consumed state and equality defer to them.
 */
public class WindowInsetsImpl {
    public final WindowInsets insets;

    public WindowInsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsImpl && Objects.equals(insets, ((WindowInsetsImpl) o).insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(insets);
    }
}
