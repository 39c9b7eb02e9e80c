// Stand-in for the support library's share-intent helper and builder: moves stream URIs into the intent's clip data, or clears it.
package androidx.core.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class ShareCompat {
    /** A share intent being built: its context, intent, chooser title, recipients and stream URIs. */
    public static final class IntentBuilder {
        public final Context context;
        public final Intent intent;
        public CharSequence chooserTitle;
        public ArrayList<String> toAddresses;
        public ArrayList<String> ccAddresses;
        public ArrayList<String> bccAddresses;
        public ArrayList<Uri> streams;

        public IntentBuilder(Activity activity) {
            context = activity;
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
            intent.putExtra("android.intent.extra.CALLING_PACKAGE", activity.getPackageName());
            ComponentName caller = activity.getComponentName();
            intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", caller);
            intent.putExtra("android.intent.extra.CALLING_ACTIVITY", caller);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        }

        /** Appends the addresses to the intent's string-array extra of that name. */
        public void combineArrayExtra(String extra, ArrayList<String> values) {
            String[] old = intent.getStringArrayExtra(extra);
            int oldLength = old == null ? 0 : old.length;
            // In this stub the new values go after the existing ones, whereas the support
            // library's builder puts the added values first and the existing ones after them.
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

    private ShareCompat() {
    }

    public static void migrateExtraStreamToClipData(Intent intent, ArrayList<Uri> uris) {
        ClipData clip = new ClipData(null, new String[]{intent.getType()},
                new ClipData.Item(intent.getCharSequenceExtra(Intent.EXTRA_TEXT),
                        intent.getStringExtra(Intent.EXTRA_HTML_TEXT), null, uris.get(0)));
        for (int i = 1; i < uris.size(); i++) {
            clip.addItem(new ClipData.Item(uris.get(i)));
        }
        intent.setClipData(clip);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    public static void removeClipData(Intent intent) {
        intent.setClipData(null);
        intent.setFlags(intent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
