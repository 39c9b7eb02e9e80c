// Stand-in for the consent SDK's request parameters and their builder.
package consentparams;

public final class ConsentRequestParams {
    public boolean underAgeOfConsent;

    public ConsentRequestParams() {
    }

    public ConsentRequestParams(ConsentRequestParams builder) {
        this.underAgeOfConsent = builder.underAgeOfConsent;
    }
}
