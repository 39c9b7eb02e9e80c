// Stand-in for the support library's SQLite open-helper configuration: database name and callback.
package app.sqlite;

import androidx.appcompat.widget.d0_2;

public class HelperConfiguration {
    public String name;
    public d0_2 callback;
}
