// Stand-in for the support library's input-content info before API 25: keeps what it is given.
package app.content;

import android.content.ClipDescription;
import android.net.Uri;

public class ContentInfoBase {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public ContentInfoBase(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
