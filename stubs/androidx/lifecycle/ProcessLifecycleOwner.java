// Stand-in for the support library's process lifecycle owner: started while any activity of the app is started.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;

public final class ProcessLifecycleOwner {
    public static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();

    public final Lifecycle registry = new Lifecycle();
    public final ArrayList<Activity> startedActivities = new ArrayList<>();
    public Application application;

    /** The first started activity brings the process to the foreground (ON_START). */
    public void activityStarted(Activity activity) {
        Application app = activity.getApplication();
        if (app != application) {
            // A new application instance is a new process (as between tests in one JVM): the old
            // one's activities and application observers are gone.
            startedActivities.clear();
            registry.started = false;
            registry.observers.removeIf(o -> o instanceof Application && o != app);
            application = app;
        }
        if (!startedActivities.contains(activity)) {
            startedActivities.add(activity);
        }
        if (startedActivities.size() == 1) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    /** When the last started activity stops, the process goes to the background (ON_STOP). */
    public void activityStopped(Activity activity) {
        // ON_STOP goes out at once here, but the library waits a short delay first.
        if (startedActivities.remove(activity) && startedActivities.isEmpty()) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }
}
