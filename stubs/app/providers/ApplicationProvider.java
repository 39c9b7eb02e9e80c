// Stand-in for the injection library's application provider: hands back the application it holds.
package app.providers;

import android.app.Application;

public class ApplicationProvider implements Provider {
    public Application application;

    @Override
    public Object get() {
        return application;
    }
}
