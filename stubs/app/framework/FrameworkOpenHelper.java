// Stand-in for the support library's framework SQLite open helper: keeps its settings.
package app.framework;

import android.content.Context;

import app.sqlite.OpenHelper;
import app.sqlite.OpenHelperCallback;

public class FrameworkOpenHelper implements OpenHelper {
    public final Context context;
    public final String name;
    public final OpenHelperCallback callback;
    public final boolean useNoBackupDirectory;

    public FrameworkOpenHelper(Context context, String name, OpenHelperCallback callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
    }
}
