// Stand-in for the support library's window-insets builder (API 30 and newer).
package app.views;

public class InsetsBuilderApi30 extends InsetsBuilderApi29 {
}
