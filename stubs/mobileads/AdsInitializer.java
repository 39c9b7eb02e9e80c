// Stand-in for the ad SDK's initializer: records that the SDK was set up; nothing is fetched.
package mobileads;

import android.content.Context;

public final class AdsInitializer {
    public static volatile Context context;
    public static volatile boolean initialized;

    private AdsInitializer() {
    }

    /**
     * Unlike the SDK, never calls listener.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        AdsInitializer.context = context.getApplicationContext();
        initialized = true;
    }
}
