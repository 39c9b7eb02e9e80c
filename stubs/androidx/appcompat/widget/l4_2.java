// Stand-in for one class that serves both the support library's share-intent builder and the consent SDK's form module (e the controller provider).
package androidx.appcompat.widget;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import consent.ConsentComponents;
import consent.ControllerProvider;
import consent.FormData;

import java.util.ArrayList;

public final class l4_2 {
    // Share role: a context, b intent, c chooser title, d to, e cc, f bcc, g stream URIs.
    // Form role: a components, b form data, e controller provider.
    public Object a, b, c, d, e, f, g;

    public l4_2(Activity activity, int kind) {
        a = activity;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
        intent.putExtra("android.intent.extra.CALLING_PACKAGE", activity.getPackageName());
        ComponentName caller = activity.getComponentName();
        intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", caller);
        intent.putExtra("android.intent.extra.CALLING_ACTIVITY", caller);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        b = intent;
    }

    public l4_2(ConsentComponents components, FormData formData) {
        a = components;
        b = formData;
        e = new ControllerProvider(components, formData);
    }

    /** Appends the addresses to the intent's string-array extra of that name. */
    public void a(String extra, ArrayList<String> values) {
        Intent intent = (Intent) b;
        String[] old = intent.getStringArrayExtra(extra);
        int oldLength = old == null ? 0 : old.length;
        String[] merged = new String[oldLength + values.size()];
        if (old != null) {
            System.arraycopy(old, 0, merged, 0, oldLength);
        }
        for (int i = 0; i < values.size(); i++) {
            merged[oldLength + i] = values.get(i);
        }
        intent.putExtra(extra, merged);
    }
}
