// Stand-in for the support library's accessibility view command.
package app.accessibility;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
