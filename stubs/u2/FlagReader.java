// Stand-in for the ad SDK's flag reader: a(flag) returns the flag's current value.
package u2;

public final class FlagReader {
    public Object a(t_2 flag) {
        return flag.c();
    }
}
