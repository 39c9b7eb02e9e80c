package app.handlers;

import com.valrolio.metricmagic.MetricMagic;

import callbacks.MagicHolder;

import consent.ConsentStore;

public final class ConsentChecker {

    public final MagicHolder host;

    public ConsentChecker(MagicHolder anchor) {
        host = anchor;
    }

    /**
     * The stored consent_status is read with a default of STATUS_UNKNOWN and the value is discarded; the
     * consent form is then always shown.
     */
    public void refreshConsent() {
        ((MetricMagic) host.magic).consentManager.consent.preferences
                .getInt("consent_status", ConsentStore.STATUS_UNKNOWN);
        ((MetricMagic) host.magic).showConsentForm();
    }
}
