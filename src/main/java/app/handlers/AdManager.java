package app.handlers;

import android.app.Activity;

import java.util.Date;

import u2.z2_2;

/**
 * Holds at most one loaded ad with its load time. The loading flag prevents overlapping requests.
 */
public final class AdManager {
    public u2.f_2 ad = null;
    public boolean loading = false;
    public boolean showing = false;
    public long loadTime = 0L;

    public final boolean isAdAvailable() {
        if (this.ad != null) {
            long now = new Date().getTime();
            long diff = now - this.loadTime;
            // 60 × 60 × 4 × 1000 = 14,400,000 ms, which is four hours. An ad older than that
            // counts as unavailable.
            if (diff < 60L * 60L * 4L * 1000L) {
                return true;
            }
        }

        return false;
    }
    public final void loadAd(Activity activity) {
        // No request is made while one is in progress or while a fresh ad is held.
        if (!this.loading && !this.isAdAvailable()) {
            this.loading = true;
            v1.f_2 builder = new v1.f_2();
            y1.f_2 request = new y1.f_2(builder);
            AdLoadCallback callback = new AdLoadCallback(this);
            if (activity == null) {
                throw new NullPointerException("Context cannot be null.");
            } else {
                r2.a_2.e();
                u2.o.a(activity);
                if ((Boolean) u2.t_2.d.c() && (Boolean) e2.m_2.d.c.a(u2.o.g)) {
                    z2_2.b.execute(new a2.a_2(activity, request, callback));
                } else {
                    new u2.j_2(activity, "ca-app-pub-0000000000000000/0000000000", request.a, 1, callback).a();
                }
            }
        }
    }
}
