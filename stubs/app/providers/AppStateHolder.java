// Stand-in for an injected holder of the application (state role).
package app.providers;

import android.app.Application;

public class AppStateHolder {
    public final Application application;

    public AppStateHolder(Application application) {
        this.application = application;
    }
}
