package com.valrolio.metricmagic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;

import consent.ConsentComponents;
import consent.FormController;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

/** The consent update, the form's load, its timeout and its display, run on the SDK stand-in. */
public class ConsentTest extends AppTestBase {

    private static SharedPreferences consentPrefs() {
        // The consent status and age flag are stored in this preferences file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("consent_info", Context.MODE_PRIVATE);
    }

    /** The form controller that loadConsentForm made, or null when none was made. */
    private static FormController form() {
        return ConsentComponents.of(RuntimeEnvironment.getApplication()).controller;
    }

    private static List<String> warnings() {
        return ShadowLog.getLogsForTag("MetricMagic").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private static void wait(int seconds) {
        // Advances main looper time by whole seconds, to land just before or on the consent
        // timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** What the WebView tells its client when the page has finished loading. */
    private static void pageFinished(WebView webView) {
        // The URL matches the base URL the form page was loaded with.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "about:blank");
        idle();
    }

    @Test
    public void startUpdatesConsentAndLoadsTheFormPage() {
        launch();

        // Each default is the opposite of the expected value, so a missing write fails the
        // assertion.
        assertFalse(consentPrefs().getBoolean("under_age_of_consent", true));
        assertEquals(2, consentPrefs().getInt("consent_status", 0));
        // The update's success ran loadConsentForm: the form page is loading in its web view.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(form().webView).getLastLoadDataWithBaseURL();
        assertEquals("about:blank", page.baseUrl);
        assertEquals("text/html", page.mimeType);
        assertTrue(page.data.contains("Your privacy"));
        assertTrue(form().webView.getSettings().getJavaScriptEnabled());
        // Until the page finishes, the activity holds no form and no dialog shows.
        assertNull(screen.consentForm);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void finishedPageShowsTheFormInADialogAndDisarmsTheTimeout() {
        launch();
        WebView webView = form().webView;

        pageFinished(webView);

        assertSame(form(), screen.consentForm);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The web view lives inside the dialog's window.
        assertSame(dialog.getWindow().getDecorView(), webView.getRootView());
        // Ten seconds on there is still no warning: finishing the page disarmed the timeout.
        wait(10);
        assertTrue(warnings().isEmpty());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void pageNotFinishedAfterTenSecondsLogsTheErrorAndShowsNoForm() {
        launch();

        // Nine seconds is short of the timeout; the tenth second triggers it.
        wait(9);
        assertTrue(warnings().isEmpty());
        wait(1);
        assertEquals(List.of("Consent form failed to load: FormError(4, Web view timed out.)"), warnings());

        // A page that finishes after the timeout no longer reaches the form-loaded listener.
        pageFinished(form().webView);
        assertNull(screen.consentForm);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void failedUpdateIsLoggedAndNoFormLoads() {
        // The host cannot store the consent status: both the file and its backup are folders.
        File prefs = new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs");
        // Folders in place of the file and its .bak make the status write fail.
        assertTrue(new File(prefs, "consent_info.xml/busy").mkdirs());
        assertTrue(new File(prefs, "consent_info.xml.bak/busy").mkdirs());

        launch();

        assertEquals(List.of("Consent information update failed: FormError(1, Could not store the consent status.)"),
                warnings());
        // A failed update never reaches loadConsentForm, so no controller is made.
        assertNull(form());
        wait(10);
        assertNull(screen.consentForm);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
