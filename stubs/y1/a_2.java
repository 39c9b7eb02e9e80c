// Stand-in for the ad SDK's ad error (R8 name a_2): a code and a message (b).
package y1;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        this.a = code;
        this.b = message;
    }

    @Override
    public String toString() {
        return "AdError(" + a + ", " + b + ")";
    }
}
