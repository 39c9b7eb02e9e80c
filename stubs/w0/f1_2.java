// Stand-in for the support library's list view holder (R8 name f1_2): a holds the row's view.
package w0;

import android.view.View;

public class f1_2 {
    public final View a;

    public f1_2(View view) {
        if (view == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.a = view;
    }
}
