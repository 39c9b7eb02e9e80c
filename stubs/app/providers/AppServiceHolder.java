// Stand-in for an injected holder of the application (service role).
package app.providers;

import android.app.Application;

public class AppServiceHolder {
    public final Application application;

    public AppServiceHolder(Application application) {
        this.application = application;
    }
}
