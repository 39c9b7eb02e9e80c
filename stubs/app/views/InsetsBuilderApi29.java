// Stand-in for the support library's window-insets builder (API 29).
package app.views;

public class InsetsBuilderApi29 extends InsetsBuilderBase {
}
