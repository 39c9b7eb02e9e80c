// Stand-in for the ad SDK's app-open ad loader: load() hands a new blank ad to the load callback, on the main thread (offline: a network error).
package adinternal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import mobileads.AdRequest;
import mobileads.AppOpenAd;
import mobileads.AppOpenAdLoadCallback;
import mobileads.LoadAdError;

public final class AppOpenAdLoader {
    public final Context context;
    public final String adUnitId;
    public final AdRequest.Builder request;
    public final int orientation;
    public final AppOpenAdLoadCallback callback;

    public AppOpenAdLoader(Context context, String adUnitId, AdRequest.Builder request, int orientation, AppOpenAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.orientation = orientation;
        this.callback = callback;
    }

    public void load() {
        NetworkInfo net = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        Runnable deliver = net != null && net.isConnected() ? () -> callback.onAdLoaded(new AppOpenAd(adUnitId, orientation))
                : () -> callback.onAdFailedToLoad(new LoadAdError(2, "Network error."));
        // Delivered at once on the main thread; from another thread it is posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            new Handler(Looper.getMainLooper()).post(deliver);
        }
    }
}
