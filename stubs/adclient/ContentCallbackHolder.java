// Stand-in for the ad SDK's full-screen callback holder that crosses the service call: callback is the app's callback.
package adclient;

public final class ContentCallbackHolder {
    public t2.h_2 callback;
}
