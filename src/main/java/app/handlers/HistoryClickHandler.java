package app.handlers;

/**
 * Row-click target that a HistoryAdapter reports to; HistoryTabClickTarget is the one in use.
 */
public interface HistoryClickHandler {
}
