/*
 * Pairs a HistoryDialog with a tab index, 0 for favorites and 1 for history, so
 * HistoryItemClickListener can find the dialog and branch on the tab of a clicked row.
 */
package app.handlers;

public final class HistoryTabClickTarget implements HistoryClickHandler {
    public final HistoryDialog dialog;
    public final int tabIndex;

    public HistoryTabClickTarget(HistoryDialog historyDialog, int selectedTabIndex) {
        this.tabIndex = selectedTabIndex;
        this.dialog = historyDialog;
    }
}
