// Stand-in for the support library's fragment activity: holds the fragment manager and tells the process lifecycle of starts and stops.
package compat;

import android.app.Activity;

import androidx.fragment.app.FragmentController;
import androidx.lifecycle.c0_2;

public class CompatActivity extends Activity {
    public final FragmentController fragments = new FragmentController(this);

    @Override
    protected void onStart() {
        // super first, so the application's onActivityStarted has run before the process hears of it.
        super.onStart();
        c0_2.k.activityStarted(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        c0_2.k.activityStopped(this);
    }

    @Override
    protected void onDestroy() {
        // Fragments go with the activity; a dialog fragment's dialog is dismissed.
        fragments.host.fragmentManager.destroy();
        super.onDestroy();
    }
}
