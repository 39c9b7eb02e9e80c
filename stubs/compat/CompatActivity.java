// Stand-in for the support library's fragment activity: holds the fragment manager and tells the process lifecycle of starts and stops.
package compat;

import android.app.Activity;

import androidx.fragment.app.FragmentController;
import androidx.lifecycle.ProcessLifecycleOwner;

public class CompatActivity extends Activity {
    public final FragmentController fragments = new FragmentController(this);

    @Override
    protected void onStart() {
        // super first, so the application's onActivityStarted has run before the process hears of it.
        super.onStart();
        ProcessLifecycleOwner.instance.activityStarted(this);
    }

    @Override
    protected void onStop() {
        // FragmentActivity also starts and stops its fragments; this does not.
        super.onStop();
        ProcessLifecycleOwner.instance.activityStopped(this);
    }

    @Override
    protected void onDestroy() {
        // Fragments go with the activity; a dialog fragment's dialog is dismissed.
        fragments.host.fragmentManager.destroy();
        super.onDestroy();
    }
}
