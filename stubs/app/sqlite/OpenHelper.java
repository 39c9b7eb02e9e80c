// Stand-in for the support library's SQLite open helper: only its type is used.
package app.sqlite;

public interface OpenHelper {
}
