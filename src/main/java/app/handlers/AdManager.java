/*
 * Keeps at most one app-open ad and the time it loaded, and starts a new load only when no load is
 * in flight and no fresh ad is held. Its public fields are shared: AdLoadCallback fills them when
 * a load ends, and AdShowCallback clears the ad after it closes or fails to show, then calls
 * loadAd again. A load either runs on a background executor or starts directly from the calling
 * thread, depending on two flags.
 */
package app.handlers;

import android.app.Activity;

import java.util.Date;

import adinternal.AdClient;
import adinternal.AdExecutors;
import adinternal.AppOpenAdLoader;
import adinternal.BackgroundLoadTask;
import adinternal.Flag;
import adinternal.Flags;

import mobileads.AdRequest;
import mobileads.AppOpenAd;
import mobileads.AppOpenAdLoadCallback;

public final class AdManager {
    public AppOpenAd ad = null;
    public boolean loading = false;
    /**
     * Cleared by AdShowCallback when the ad closes or fails to show.
     */
    public boolean showing = false;
    /**
     * Milliseconds since the epoch at which the current ad loaded. It stays 0 until the first load
     * succeeds.
     */
    public long loadTime = 0L;

    public final boolean isAdAvailable() {
        if (this.ad != null) {
            long now = new Date().getTime();
            long diff = now - this.loadTime;
            // An ad counts as fresh for under four hours: 4 × 60 × 60 × 1000 = 14,400,000 ms. An
            // ad loaded 14,399,999 ms ago is still available, and one loaded 14,400,000 ms ago is
            // not.
            if (diff < 60L * 60L * 4L * 1000L) {
                return true;
            }
        }

        return false;
    }
    public final void loadAd(Activity activity) {
        // The loading flag prevents overlapping requests. It is set before the request starts, and
        // AdLoadCallback clears it on either outcome.
        if (!this.loading && !this.isAdAvailable()) {
            this.loading = true;
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = new AdRequest(builder);
            AdLoadCallback callback = new AdLoadCallback(this);
            if (activity == null) {
                throw new NullPointerException("Context cannot be null.");
            } else {
                AppOpenAdLoadCallback.checkMainThread();
                Flags.initialize(activity);
                // The load goes to the background executor only when both flags read true.
                // Otherwise the loader starts from this call.
                if ((Boolean) Flag.backgroundLoading.get() && (Boolean) AdClient.instance.flagReader.read(Flags.backgroundLoadEnabled)) {
                    AdExecutors.background.execute(new BackgroundLoadTask(activity, request, callback));
                } else {
                    new AppOpenAdLoader(activity, "ca-app-pub-0000000000000000/0000000000", request.builder, 1, callback).load();
                }
            }
        }
    }
}
