// Stand-in for the support library's adapter data observer (R8 name y0_2): on a change, kind 0 rebuilds a list's rows, kind 2 a tab mediator's tabs.
package w0;

import androidx.recyclerview.widget.RecyclerView;

public final class y0_2 {
    public final int kind;
    public final Object target;

    public y0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The adapter's data changed. */
    public void a() {
        switch (kind) {
            case 2:
                ((v3.j_2) target).a();
                break;
            default:
                ((RecyclerView) target).populate();
        }
    }
}
