// Stand-in for the ad SDK's load error, an ad error reported to a load callback.
package mobileads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
