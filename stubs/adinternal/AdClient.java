// Stand-in for the ad SDK's client singleton: instance, with its flag reader.
package adinternal;

public final class AdClient {
    public static final AdClient instance = new AdClient();

    public final FlagReader flagReader = new FlagReader();
}
