// Stand-in for the support library's share-intent helper: moves stream URIs into the intent's clip data, or clears it.
package androidx.core.app;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class ShareCompat {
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
