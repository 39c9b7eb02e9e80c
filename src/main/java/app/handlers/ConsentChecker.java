package app.handlers;

import com.valrolio.metricmagic.MetricMagic;

import callbacks.MagicHolder;

public final class ConsentChecker {

    public final MagicHolder host;

    public ConsentChecker(MagicHolder anchor) {
        host = anchor;
    }

    /**
     * The stored consent_status is read with a default of 0 and the value is discarded; the
     * consent form is then always shown.
     */
    public void refreshConsent() {
        ((MetricMagic) host.magic).consentManager.consent.preferences
                .getInt("consent_status", 0);
        ((MetricMagic) host.magic).showConsentForm();
    }
}
