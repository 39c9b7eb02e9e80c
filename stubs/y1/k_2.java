// Stand-in for the ad SDK's load error (R8 name k_2), an ad error reported to a load callback.
package y1;

public final class k_2 extends a_2 {
    public k_2(int code, String message) {
        super(code, message);
    }
}
