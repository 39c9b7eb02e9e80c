// Stand-in for the support library's downloaded-font info: its file uri, weight and italic flag.
package app.fontrequest;

import android.net.Uri;

public class FontInfo {
    public Uri uri;
    public int weight;
    public boolean italic;
}
