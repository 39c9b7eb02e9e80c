// Stand-in for the support library's content-info compat interface.
package content;

import android.content.ClipData;
import android.view.ContentInfo;

public interface SourceHolder {
    int getSource();

    ClipData getClip();

    int getFlags();

    ContentInfo getContentInfo();
}
