/*
 * Checks the main screen's banner and the application's app-open ad under Robolectric. The banner
 * test compares its size and its service state with the activity lifecycle. The app-open tests
 * send the app to the background and back, then compare the AdManager's fields with the ordered
 * messages it logs under the "ADOnStartManage" tag.
 */
package com.valrolio.metricmagic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import adinternal.AdExecutors;
import adinternal.AdService;
import adinternal.Flag;
import adinternal.Flags;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.handlers.AdManager;
import banner.BannerView;
import mobileads.AppOpenAd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends AppTestBase {

    /**
     * Logged each time the app comes to the foreground with no ad loaded, so every expected log
     * sequence begins with it.
     */
    private static final String NOT_READY = "The app open ad is not ready yet.";

    @Test
    public void bannerFillsTheContainerAndFollowsTheScreenLifecycle() {
        launch();
        BannerView banner = screen.bannerAd;
        assertSame(banner, screen.adContainer.getChildAt(0));
        int width = screen.adContainer.getWidth();
        assertTrue(width > 0);
        // The width in dp is the container's pixels divided by density, with the fraction dropped:
        // 480 px at density 1.5 gives 320.
        assertEquals((int) (width / screen.getResources().getDisplayMetrics().density), banner.widthDp);
        assertNotNull(banner.controller.request);

        AdService service = banner.controller.adService;
        // The banner's service state follows the activity: pause, resume, and destroy after stop.
        controller.pause();
        assertEquals("paused", service.state);
        controller.resume();
        assertEquals("resumed", service.state);
        controller.pause().stop().destroy();
        assertEquals("destroyed", service.state);
    }

    @Test
    public void appOpenAdLoadsOnFirstForegroundAndShowsOnTheNext() {
        launch();
        MetMagCle app = (MetMagCle) screen.getApplication();
        // The application watches the process lifecycle and keeps the activity that is now in
        // front.
        assertTrue(ProcessLifecycleOwner.instance.registry.observers.contains(app));
        assertSame(screen, app.currentActivity);
        AdManager ads = app.adManager;
        AppOpenAd first = ads.ad;
        assertNotNull(first);
        // The first foreground only loads an ad, and the load has already finished here.
        assertFalse(ads.loading);

        // The next foreground shows the loaded ad. Its dismissal starts a new load, so a different
        // ad is held and showing is false again.
        foregroundAgain();
        assertTrue(first.shown);
        assertNotNull(ads.ad);
        assertNotSame(first, ads.ad);
        assertFalse(ads.showing);
        assertEquals(List.of(NOT_READY, "onAdLoaded.", "Will show ad.", "onAdShowedFullScreenContent.",
                "onAdDismissedFullScreenContent.", "onAdLoaded."), logs());
    }

    @Test
    public void aLoadInFlightStopsASecondRequest() throws Exception {
        // The SDK's flags send the load to its background thread, held here behind a gate.
        Flag.backgroundLoading.value = true;
        Flags.backgroundLoadEnabled.value = true;
        CountDownLatch gate = new CountDownLatch(1);
        try {
            AdExecutors.background.execute(() -> {
                try {
                    gate.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
            launch();
            AdManager ads = ((MetMagCle) screen.getApplication()).adManager;
            // The load is held behind the gate, so it still counts as in flight.
            assertTrue(ads.loading);
            // The foreground logs NOT_READY, but the flag stops a second load, so only one
            // onAdLoaded appears later.
            foregroundAgain();

            gate.countDown();
            // An empty task queued after the load; waiting on it, for at most 10 seconds, lets the
            // load finish first.
            FutureTask<Void> drained = new FutureTask<>(() -> null);
            AdExecutors.background.execute(drained);
            drained.get(10, TimeUnit.SECONDS);
            // Runs the load's result on the main looper, which sets the ad and clears loading.
            idle();
            assertNotNull(ads.ad);
            assertFalse(ads.loading);
            assertEquals(List.of(NOT_READY, NOT_READY, "onAdLoaded."), logs());
        } finally {
            gate.countDown();
            Flag.backgroundLoading.value = false;
            Flags.backgroundLoadEnabled.value = false;
        }
    }

    @Test
    public void anAdOlderThanFourHoursIsReloadedNotShown() {
        launch();
        AdManager ads = ((MetMagCle) screen.getApplication()).adManager;
        AppOpenAd old = ads.ad;
        // Moves the load time back by exactly four hours, 14,400,000 ms, so the ad counts as
        // expired.
        ads.loadTime -= 4L * 60 * 60 * 1000;

        foregroundAgain();
        // An expired ad is not shown; the manager logs NOT_READY and loads a fresh one.
        assertFalse(old.shown);
        assertNotNull(ads.ad);
        assertNotSame(old, ads.ad);
        assertEquals(List.of(NOT_READY, "onAdLoaded.", NOT_READY, "onAdLoaded."), logs());
    }

    @Test
    public void aFailedLoadOnlyClearsLoadingSoTheNextForegroundLoads() {
        ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(cm);
        // The online network is kept so it can be put back; with no active network the first load
        // fails.
        NetworkInfo online = cm.getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        launch();
        AdManager ads = ((MetMagCle) screen.getApplication()).adManager;
        assertNull(ads.ad);
        // A failed load leaves no ad and clears loading, so the next foreground can try again.
        assertFalse(ads.loading);

        network.setActiveNetworkInfo(online);
        foregroundAgain();
        assertNotNull(ads.ad);
        assertEquals(List.of(NOT_READY, "onAdFailedToLoad: Network error.", NOT_READY, "onAdLoaded."), logs());
    }

    /** The app goes to the background and comes back. */
    private void foregroundAgain() {
        // Pause, stop, start and resume stand for leaving the app and returning to it.
        controller.pause().stop().start().resume();
        idle();
    }

    /**
     * Keeps only that tag's messages, in the order they were logged.
     */
    private static List<String> logs() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ADOnStartManage")) {
            out.add(item.msg);
        }
        return out;
    }
}
