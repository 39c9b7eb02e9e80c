// Stand-in for the ad SDK's feature flag (R8 name t_2): c() reads its value; d gates loading on a background thread.
package u2;

public final class t_2 {
    public static final t_2 d = new t_2(Boolean.FALSE);

    public volatile Object value;

    public t_2(Object value) {
        this.value = value;
    }

    public Object c() {
        return value;
    }
}
