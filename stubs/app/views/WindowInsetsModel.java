// Stand-in for the support library's window-insets compat: its implementation and top system inset.
package app.views;

import java.util.Objects;

public class WindowInsetsModel {
    public final WindowInsetsImpl impl;

    public WindowInsetsModel(WindowInsetsImpl impl) {
        this.impl = impl;
    }

    public int getSystemWindowInsetTop() {
        return impl.insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsModel && Objects.equals(impl, ((WindowInsetsModel) o).impl);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(impl);
    }
}
