// Stand-in for the ad SDK's app-open ad loader (R8 name j_2): a() hands a new blank ad to the load callback, on the main thread (offline: a network error).
package u2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class j_2 {
    public final Context context;
    public final String adUnitId;
    public final v1.f_2 request;
    public final int orientation;
    public final r2.a_2 callback;

    public j_2(Context context, String adUnitId, v1.f_2 request, int orientation, r2.a_2 callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.orientation = orientation;
        this.callback = callback;
    }

    public void a() {
        NetworkInfo net = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        Runnable deliver = net != null && net.isConnected() ? () -> callback.L(new f_2(adUnitId, orientation))
                : () -> callback.K(new y1.k_2(2, "Network error."));
        // Delivered at once on the main thread; from another thread it is posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            new Handler(Looper.getMainLooper()).post(deliver);
        }
    }
}
