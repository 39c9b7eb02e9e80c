// Stand-in for the support library's SQLite open-helper factory.
package app.sqlite;

public interface OpenHelperFactory {
    OpenHelper create(HelperConfiguration config);
}
