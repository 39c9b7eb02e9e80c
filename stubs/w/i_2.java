// Stand-in for the support library's share-intent helper (R8 name i_2): moves stream URIs into the intent's clip data, or clears it.
package w;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class i_2 {
    private i_2() {
    }

    public static void b(Intent intent, ArrayList<Uri> uris) {
        ClipData clip = new ClipData(null, new String[]{intent.getType()},
                new ClipData.Item(intent.getCharSequenceExtra(Intent.EXTRA_TEXT),
                        intent.getStringExtra(Intent.EXTRA_HTML_TEXT), null, uris.get(0)));
        for (int i = 1; i < uris.size(); i++) {
            clip.addItem(new ClipData.Item(uris.get(i)));
        }
        intent.setClipData(clip);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    public static void c(Intent intent) {
        intent.setClipData(null);
        intent.setFlags(intent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
