// Stand-in for the material library's bottom-sheet dialog: its behavior, container and edge-to-edge callback.
package app.sheet;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetDialog extends Dialog {
    public BottomSheetBehavior behavior;
    public View container;
    public EdgeToEdgeCallback edgeToEdgeCallback;

    public SheetDialog(Context context) {
        super(context);
    }
}
