// Stand-in for the support library's list adapter (R8 name g0_2): a() counts, e() creates a holder, d() binds it; a notifies observers.
package w0;

import androidx.recyclerview.widget.RecyclerView;

public abstract class g0_2 {
    public final AdapterObservable a = new AdapterObservable();

    public abstract int a();

    public abstract void d(f1_2 holder, int position);

    public abstract f1_2 e(RecyclerView parent);
}
