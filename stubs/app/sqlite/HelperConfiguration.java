// Stand-in for the support library's SQLite open-helper configuration: database name and callback.
package app.sqlite;

public class HelperConfiguration {
    public String name;
    public OpenHelperCallback callback;
}
