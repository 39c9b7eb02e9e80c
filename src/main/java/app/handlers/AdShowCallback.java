/*
 * Reacts to the full-screen lifecycle of a shown app-open ad. When the ad is dismissed or fails to
 * show, the manager drops the ad, clears showing and calls loadAd at once so another ad starts
 * loading. A successful show is only logged.
 */
package app.handlers;

import android.app.Activity;
import android.util.Log;

import callbacks.MagicHolder;

import mobileads.AdError;
import mobileads.FullScreenContentCallback;

public final class AdShowCallback extends FullScreenContentCallback {
    public final AdManager manager;
    public final Activity activity;
    public final MagicHolder holder;

    public AdShowCallback(AdManager manager, MagicHolder holder, Activity activity) {
        super(0);
        this.manager = manager;
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The ad must be nulled before loadAd runs. While isAdAvailable still sees a fresh ad,
        // loadAd skips loading.
        manager.ad = null;
        manager.showing = false;
        Log.d("ADOnStartManage", "onAdDismissedFullScreenContent.");
        // This call only dereferences holder, so a null holder throws NullPointerException here,
        // before the reload.
        holder.getClass();
        this.manager.loadAd(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        manager.ad = null;
        manager.showing = false;
        Log.d("ADOnStartManage", "onAdFailedToShowFullScreenContent: " + error.message);
        holder.getClass();
        this.manager.loadAd(this.activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("ADOnStartManage", "onAdShowedFullScreenContent.");
    }
}
