// Stand-in for the ad SDK's full-screen content callback: the ad was shown, dismissed, or failed to show.
package mobileads;

public class FullScreenContentCallback {
    public final int kind;

    public FullScreenContentCallback(int kind) {
        this.kind = kind;
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
