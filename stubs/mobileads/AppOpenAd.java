// Stand-in for the ad SDK's loaded app-open ad a blank ad shown through service.transact(parcel, AdServiceProxy.SHOW).
package mobileads;

import android.app.Activity;

import adclient.AdServiceProxy;
import adclient.ContentCallbackHolder;

public final class AppOpenAd {
    public final String adUnitId;
    public final int orientation;
    public final ContentCallbackHolder callbackHolder = new ContentCallbackHolder();
    public final AdServiceProxy service = new AdServiceProxy(this);
    public boolean shown;

    public AppOpenAd(String adUnitId, int orientation) {
        this.adUnitId = adUnitId;
        this.orientation = orientation;
    }

    /** Shows the ad once: the holder's callback hears it was shown, then dismissed. */
    public void show(Activity activity, ContentCallbackHolder holder) {
        FullScreenContentCallback callback = holder == null ? null : holder.callback;
        if (callback == null) {
            return;
        }
        if (shown) {
            callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
        } else if (activity == null || activity.isFinishing()) {
            callback.onAdFailedToShowFullScreenContent(new AdError(0, "No activity to show the ad in."));
        } else {
            shown = true;
            // Dismissed at once here; the SDK waits until the user closes the ad.
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
