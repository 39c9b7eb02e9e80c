// Stand-in for the ad SDK's background load task: runs an app-open ad load on the executor thread.
package adinternal;

import android.content.Context;

import mobileads.AdRequest;
import mobileads.AppOpenAdLoadCallback;

public final class BackgroundLoadTask implements Runnable {
    public final Context context;
    public final AdRequest request;
    public final AppOpenAdLoadCallback callback;

    public BackgroundLoadTask(Context context, AdRequest request, AppOpenAdLoadCallback callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        // This path carries no ad unit id; the blank ad does not use one.
        new AppOpenAdLoader(context, null, request.builder, 1, callback).load();
    }
}
