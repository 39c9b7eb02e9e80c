// Stand-in for the ad SDK's ad request (R8 name f_2): built from a builder, whose data it carries in a.
package y1;

public final class f_2 {
    public final v1.f_2 a;

    public f_2(v1.f_2 builder) {
        this.a = builder;
    }
}
