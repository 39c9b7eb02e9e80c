// Stand-in for the ad SDK's ad request builder (R8 name f_2).
package v1;

public final class f_2 {
    public f_2() {
    }
}
