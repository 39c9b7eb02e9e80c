/*
 * Tracks the most recently started activity and, when the whole process comes to the foreground,
 * either shows an app-open ad over that activity or asks the ad manager to load one for later.
 * onCreate must run before anything else: it registers for activity callbacks, initializes the ads
 * SDK, subscribes to process lifecycle events and creates the adManager that the other methods
 * read. While the manager reports an ad as showing, newly started activities do not replace
 * currentActivity.
 */
package com.valrolio.metricmagic;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import adclient.AdServiceProxy;
import adclient.ContentCallbackHolder;
import adclient.ErrorReporter;
import adclient.ParcelUtil;

import callbacks.MagicHolder;

import app.handlers.AdManager;
import app.handlers.AdShowCallback;
import app.handlers.PlaceholderListener;

import mobileads.AdsInitializer;
import mobileads.AppOpenAd;

import wrappers.WrappedObject;

public class MetMagCle extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Null until the first onActivityStarted; onMoveToForeground passes it to the manager as is.
     */
    public Activity currentActivity;

    @Override
    public final void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(this);

        AdsInitializer.initialize(this, new PlaceholderListener(0));
        // Subscribes to process-wide lifecycle, so onMoveToForeground runs on the process ON_START
        // event rather than once per activity.
        ProcessLifecycleOwner.instance.registry.addObserver(this);
        this.adManager = new AdManager();
    }

    public AdManager adManager;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        AdManager manager = this.adManager;
        Activity activity = this.currentActivity;
        MagicHolder holder = new MagicHolder(manager);
        // Prevents a second show while one is already on screen.
        if (manager.showing) {
            Log.d("ADOnStartManage", "The app open ad is already showing.");
            return;
        }
        if (!manager.isAdAvailable()) {
            Log.d("ADOnStartManage", "The app open ad is not ready yet.");
            // Nothing is shown on this foreground; the load is for a later one.
            manager.loadAd(activity);
            return;
        }
        Log.d("ADOnStartManage", "Will show ad.");
        AppOpenAd ad = manager.ad;
        AdShowCallback callback =
                new AdShowCallback(manager, holder, activity);

        // The callback is attached and showing set to true before the remote call, so from here
        // onActivityStarted stops updating currentActivity while showing stays true.
        ad.callbackHolder.callback = callback;
        manager.showing = true;
        try {
            AdServiceProxy service = ad.service;
            WrappedObject wrappedActivity = new WrappedObject(activity);
            ContentCallbackHolder callbackHolder = ad.callbackHolder;
            Parcel parcel = service.obtainParcel();
            ParcelUtil.writeBinder(parcel, wrappedActivity);
            ParcelUtil.writeBinder(parcel, callbackHolder);
            // Binder call with the show code, carrying the activity and the callback holder in that
            // order.
            service.transact(parcel, AdServiceProxy.SHOW);
        } catch (RemoteException e) {
            ErrorReporter.report(e);
        }
    }

    @Override public final void onActivityCreated(Activity activity, Bundle _b) {}
    /**
     * Skipped while an ad is showing, so the activity kept is the one the app was on before the
     * ad.
     */
    @Override public final void onActivityStarted(Activity activity) {
        if (!this.adManager.showing) {
            this.currentActivity = activity;
        }
    }
    @Override public final void onActivityResumed(Activity activity) {}
    @Override public final void onActivityPaused(Activity activity) {}
    @Override public final void onActivityStopped(Activity activity) {}
    @Override public final void onActivitySaveInstanceState(Activity activity, Bundle _b) {}
    @Override public final void onActivityDestroyed(Activity activity) {}
}
