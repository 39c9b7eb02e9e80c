// Stand-in for the ad SDK's feature flag: get() reads its value; backgroundLoading gates loading on a background thread.
package adinternal;

public final class Flag {
    public static final Flag backgroundLoading = new Flag(Boolean.FALSE);

    public volatile Object value;

    public Flag(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
