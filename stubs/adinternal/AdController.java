// Stand-in for the ad SDK's banner controller: adService exists once the banner has loaded an ad.
package adinternal;

import mobileads.AdRequest;

public final class AdController {
    public AdService adService;
    public AdRequest request;

    public void load(AdRequest request) {
        this.request = request;
        if (adService == null) {
            adService = new AdService();
        }
    }
}
