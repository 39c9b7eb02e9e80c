/*
 * Receives the outcome of an app-open ad load and writes it into the shared fields of its
 * AdManager. Success stores the ad and its time. Success and failure both clear loading.
 */
package app.handlers;

import android.util.Log;

import java.util.Date;

import mobileads.AppOpenAd;
import mobileads.AppOpenAdLoadCallback;
import mobileads.LoadAdError;

public final class AdLoadCallback extends AppOpenAdLoadCallback {
    public final AdManager manager;

    public AdLoadCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        AppOpenAd ad = (AppOpenAd) obj;
        // Storing the ad with a new loadTime restarts the four-hour freshness window that
        // isAdAvailable checks.
        manager.ad = ad;
        manager.loading = false;
        manager.loadTime = new Date().getTime();
        Log.d("ADOnStartManage", "onAdLoaded.");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Clearing loading on failure lets the next loadAd call retry. ad and loadTime keep their
        // earlier values.
        this.manager.loading = false;
        Log.d("ADOnStartManage", "onAdFailedToLoad: " + error.message);
    }
}
