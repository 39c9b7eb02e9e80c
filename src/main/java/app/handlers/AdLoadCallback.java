package app.handlers;

import android.util.Log;

import java.util.Date;

public final class AdLoadCallback extends r2.a_2 {
    public final AdManager manager;

    public AdLoadCallback(AdManager manager) {
        this.manager = manager;
    }

    /**
     * Stores the ad, clears loading and stamps loadTime. The stamp starts AdManager's four-hour
     * window.
     */
    @Override
    public final void L(Object obj) {
        u2.f_2 ad = (u2.f_2) obj;
        AdManager manager = this.manager;
        manager.ad = ad;
        manager.loading = false;
        manager.loadTime = new Date().getTime();
        Log.d("ADOnStartManage", "onAdLoaded.");
    }

    /**
     * A failure only clears loading, so a later loadAd call can try again.
     */
    @Override
    public final void K(y1.k_2 error) {
        this.manager.loading = false;
        Log.d("ADOnStartManage", "onAdFailedToLoad: " + error.b);
    }
}
