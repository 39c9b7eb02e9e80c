// Stand-in for the ad SDK's app-open ad load callback base: onAdLoaded(ad) on success, onAdFailedToLoad(error) on failure.
package mobileads;

import android.os.Looper;

public abstract class AppOpenAdLoadCallback {
    /** Loads must start on the main thread, as the SDK requires. */
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main UI thread.");
        }
    }

    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
