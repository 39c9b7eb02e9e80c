// Stand-in for a class R8 merged from a support-library view helper (holds a view) and the consent SDK's form builder (d components, e form data).
package androidx.appcompat.widget;

import android.view.View;

import consent.ConsentComponents;

public final class a0_2 {
    public final View view;
    public Object d;
    public Object e;

    public a0_2(View view) {
        this.view = view;
    }

    public a0_2(ConsentComponents components) {
        this.view = null;
        this.d = components;
    }
}
