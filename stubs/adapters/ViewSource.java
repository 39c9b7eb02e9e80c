// Stand-in for the support library's view holder source: the view it holds.
package adapters;

import android.view.View;

public class ViewSource {
    public View view;
}
