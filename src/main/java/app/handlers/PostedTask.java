package app.handlers;

import android.util.DisplayMetrics;

import com.valrolio.metricmagic.MetricMagic;

import banner.BannerView;

import consent.FormController;
import consent.FormErrorInfo;
import consent.FormListeners;

import mobileads.AdRequest;

/**
 * Posted work, chosen by kind: 20 sets up the banner of a MetricMagic, 15 ends the wait for a
 * consent FormController's page.
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object target;

    public PostedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 15: {
                // Ten seconds after the load began: if the page has not finished, the listeners
                // are still pending and the failure listener is told; no form is kept or shown.
                FormListeners pending = ((FormController) target).listeners.getAndSet(null);
                // getAndSet(null) takes the listeners at most once; a page that finished first
                // leaves null here, so nothing is reported.
                if (pending != null) {
                    pending.failure.onFormLoadFailed(new FormErrorInfo("Web view timed out.", 4).toError());
                }
                return;
            }
            case 20: {
                MetricMagic activity = (MetricMagic) target;
                BannerView banner = new BannerView(activity);
                banner.setAdUnitId("main-banner");
                // Emptying the container first keeps one banner if this kind runs again.
                activity.adContainer.removeAllViews();
                activity.adContainer.addView(banner);
                activity.bannerAd = banner;
                // The banner spans the container; before layout the screen width stands in.
                DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                int widthPx = activity.adContainer.getWidth();
                // Before layout the container width is 0, so the screen width is used.
                if (widthPx == 0) {
                    widthPx = metrics.widthPixels;
                }
                // Width goes to dp, truncated: 1080 px at density 2.75 gives 392.
                banner.setAdSize((int) (widthPx / metrics.density), 50);
                banner.loadAd(new AdRequest(new AdRequest.Builder()));
                return;
            }
            default:
                // Kinds other than 15 and 20 are rejected rather than ignored.
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
