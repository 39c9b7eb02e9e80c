// Stand-in for a support-library class that serves several roles (here the pre-API-25 content-info holder): keeps what it is given.
package androidx.activity.result;

public class d_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int d;
    public final int e;

    public d_2(Object a, Object b, Object c, int d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
