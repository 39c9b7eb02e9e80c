// Stand-in for the ad SDK's full-screen content callback (R8 name h_2): o() shown, m() dismissed, n(error) failed to show.
package t2;

public class h_2 {
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    public void o() {
    }

    public void m() {
    }

    public void n(y1.a_2 error) {
    }
}
