// Stand-in for the ad SDK's full-screen callback holder that crosses the service call: callback is the app's callback.
package adclient;

import mobileads.FullScreenContentCallback;

public final class ContentCallbackHolder {
    public FullScreenContentCallback callback;
}
