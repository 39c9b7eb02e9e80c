// Stand-in for the ad SDK's banner controller: adService exists once the banner has loaded an ad.
package adinternal;

public final class AdController {
    public AdService adService;
    public y1.f_2 request;

    public void load(y1.f_2 request) {
        this.request = request;
        if (adService == null) {
            adService = new AdService();
        }
    }
}
