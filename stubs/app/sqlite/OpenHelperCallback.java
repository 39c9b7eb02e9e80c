// Stand-in for the support library's SQLite open-helper callback: only its type is used.
package app.sqlite;

public abstract class OpenHelperCallback {
}
