// Stand-in for the support library's window-insets builder (oldest platforms).
package app.views;

public class InsetsBuilderBase {
}
