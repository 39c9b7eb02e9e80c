// Stand-in for the support library's framework SQLite open helper: keeps its settings.
package app.framework;

import android.content.Context;

import androidx.appcompat.widget.d0_2;

import app.sqlite.OpenHelper;

public class FrameworkOpenHelper implements OpenHelper {
    public final Context context;
    public final String name;
    public final d0_2 callback;
    public final boolean useNoBackupDirectory;

    public FrameworkOpenHelper(Context context, String name, d0_2 callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
    }
}
