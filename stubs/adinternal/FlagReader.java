// Stand-in for the ad SDK's flag reader: read(flag) returns the flag's current value.
package adinternal;

public final class FlagReader {
    public Object read(Flag flag) {
        return flag.get();
    }
}
