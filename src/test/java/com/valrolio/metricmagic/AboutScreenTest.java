/*
 * Runs the about screen under Robolectric. Each test opens it from the main screen's about button,
 * taps its buttons, and reads the intents it started from the activity's shadow queue. onlyApp
 * decides which implicit intents can resolve, so the tests can check both the normal path and the
 * fallback or toast the screen uses when no app accepts an intent.
 */
package com.valrolio.metricmagic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AboutScreenTest extends AppTestBase {
    private static final String PRO = "com.valrolio.metricmagicpro";
    /**
     * Built fresh in openAbout, so each test that calls it gets a new about screen.
     */
    private MetMagAbb about;

    /** The main screen's about button, then the about screen built from the intent it started. */
    private void openAbout() {
        launch();
        tap(screen.abbLayout);
        // The about screen is built from the very intent the tap started, so it gets whatever that
        // intent carries.
        about = Robolectric.buildActivity(MetMagAbb.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        idle();
    }

    /**
     * Each call takes the next started intent off the queue; it returns null when nothing has
     * started since the last call.
     */
    private Intent started() {
        return shadowOf(about).getNextStartedActivity();
    }

    /** Only intents some app resolves start from now on; that app takes action and scheme. */
    private static void onlyApp(String action, String scheme) {
        Application app = RuntimeEnvironment.getApplication();
        // With checking on, starting an intent that no registered activity resolves fails. Passing
        // a null action stops here, so then nothing resolves at all.
        shadowOf(app).checkActivities(true);
        if (action == null) return;
        // The fake handler's package comes from the scheme, so "http" gives org.example.http.
        ComponentName handler = new ComponentName("org.example." + scheme, "org.example.Main");
        IntentFilter filter = new IntentFilter(action);
        // Implicit starts resolve with the default category, so without it this filter would match
        // nothing.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(handler);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(handler, filter);
    }

    @Test
    public void aboutButtonStartsAboutScreen() {
        launch();
        press(screen.abbLayout, MotionEvent.ACTION_DOWN);
        // A finger down alone starts nothing; the button acts on release.
        assertNull(shadowOf(screen).getNextStartedActivity());
        press(screen.abbLayout, MotionEvent.ACTION_UP);
        var started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MetMagAbb.class.getName(), started.intent.getComponent().getClassName());
        // Request code 0 shows the about screen was started for a result.
        assertEquals(0, started.requestCode);
    }

    @Test
    public void aboutScreenShowsManifestVersion() {
        openAbout();
        assertEquals("V 1.0", about.versionText.getText().toString());
    }

    @Test
    public void proButtonOpensStoreThenWebPageWithoutStoreApp() {
        openAbout();
        tap(about.adsLayout);
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + PRO, store.getDataString());

        // Once checking is on, only http resolves, so the second tap's market link fails and the
        // screen opens the http page instead.
        onlyApp(Intent.ACTION_VIEW, "http");
        tap(about.adsLayout);
        assertEquals("http://play.google.com/store/apps/details?id=" + PRO, started().getDataString());
    }

    @Test
    public void videoOpensLinkAndShareSendsTextAndLink() {
        openAbout();
        String link = about.getString(R.string.strtub);
        tap(about.tubeLayout);
        Intent video = started();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals(link, video.getDataString());

        tap(about.shareLayout);
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The share text is the strwts string, then a blank line, then the video link.
        assertEquals(about.getString(R.string.strwts) + "\n\n" + link, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void mailOpensMailtoAndToastsWithoutMailApp() {
        openAbout();
        // Nothing resolves now, so the mail tap starts no intent and shows the strnom toast
        // instead.
        onlyApp(null, null);
        tap(about.mailLayout);
        assertNull(started());
        assertEquals(about.getString(R.string.strnom), ShadowToast.getTextOfLatestToast());

        onlyApp(Intent.ACTION_SENDTO, "mailto");
        tap(about.mailLayout);
        Intent mail = started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(mail.getData().getSchemeSpecificPart().contains("@"));
        // The count stays 1 because the second tap, with a mailto handler present, shows no toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void buttonsShowTheirFacesShrinkOnPressAndActOnRelease() {
        openAbout();
        ViewGroup[] buttons = {about.adsLayout, about.tubeLayout, about.shareLayout, about.mailLayout};
        int[] faces = {R.drawable.ads, R.drawable.cttube, R.drawable.ctshare, R.drawable.ctmail};
        String[] words = {"Pro", "Video", "Share", "Mail"};
        for (int i = 0; i < buttons.length; i++) {
            ViewGroup b = buttons[i];
            assertEquals(faces[i], shadowOf(b.getBackground()).getCreatedFromResId());
            assertEquals(words[i], ((TextView) b.getChildAt(0)).getText().toString());
            press(b, MotionEvent.ACTION_DOWN);
            // On press the button shrinks to exactly 0.9, because the delta is 0; nothing starts
            // yet.
            assertEquals(0.9f, b.getScaleX(), 0f);
            assertEquals(0.9f, b.getScaleY(), 0f);
            assertNull(started());
            press(b, MotionEvent.ACTION_UP);
            assertEquals(1f, b.getScaleX(), 0f);
            assertEquals(1f, b.getScaleY(), 0f);
            // Release restores scale 1 and starts that button's intent.
            assertTrue(started() != null);
        }
    }

    @Test
    public void backStartsMainScreen() {
        openAbout();
        // A full back key press, down then up, finishes the about screen and starts the main
        // screen explicitly.
        about.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        about.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(about.isFinishing());
        assertEquals(MetricMagic.class.getName(), started().getComponent().getClassName());
    }
}
