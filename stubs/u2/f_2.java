// Stand-in for the ad SDK's loaded app-open ad (R8 name f_2): a blank ad shown through service.transact(parcel, 4).
package u2;

import android.app.Activity;

import adclient.AdServiceProxy;
import adclient.ContentCallbackHolder;

public final class f_2 {
    public final String adUnitId;
    public final int orientation;
    public final ContentCallbackHolder callbackHolder = new ContentCallbackHolder();
    public final AdServiceProxy service = new AdServiceProxy(this);
    public boolean shown;

    public f_2(String adUnitId, int orientation) {
        this.adUnitId = adUnitId;
        this.orientation = orientation;
    }

    /** Shows the ad once: the holder's callback hears it was shown, then dismissed. */
    public void show(Activity activity, ContentCallbackHolder holder) {
        t2.h_2 callback = holder == null ? null : holder.callback;
        if (callback == null) {
            return;
        }
        if (shown) {
            callback.n(new y1.a_2(1, "The ad has already been shown."));
        } else if (activity == null || activity.isFinishing()) {
            callback.n(new y1.a_2(0, "No activity to show the ad in."));
        } else {
            shown = true;
            callback.o();
            callback.m();
        }
    }
}
