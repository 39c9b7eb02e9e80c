package callbacks;

import com.valrolio.metricmagic.MetricMagic;

import app.handlers.ConsentChecker;

import consent.FormController;
import consent.FormLoadedListener;

/**
 * Holds the object it was made for: the consent form-loaded listener of a MetricMagic, and what
 * the application hands to AdShowCallback (there magic is the AdManager).
 */
public final class MagicHolder implements FormLoadedListener {
    public final Object magic;

    public MagicHolder(Object magic) {
        this.magic = magic;
    }

    /** Keeps the loaded form on the activity, then lets the consent check show it. */
    @Override
    public final void onFormLoaded(FormController form) {
        ((MetricMagic) magic).consentForm = form;
        new ConsentChecker(this).refreshConsent();
    }
}
