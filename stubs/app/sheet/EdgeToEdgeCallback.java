// Stand-in for the material library's bottom-sheet edge-to-edge callback: its view, insets and window.
package app.sheet;

import android.view.View;
import android.view.Window;

import app.views.WindowInsetsModel;

public class EdgeToEdgeCallback {
    public final View view;
    public final WindowInsetsModel insets;
    public Window window;

    public EdgeToEdgeCallback(View view, WindowInsetsModel insets) {
        this.view = view;
        this.insets = insets;
    }

    public void setWindow(Window window) {
        this.window = window;
    }
}
