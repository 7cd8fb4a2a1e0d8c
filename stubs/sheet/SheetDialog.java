// Stand-in for the edge-to-edge state Material's BottomSheetDialog keeps to itself (private in
// Material 1.4.0); members used by the app only.
package sheet;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SheetDialog extends BottomSheetDialog {
    /** The callback that keeps the sheet clear of the status bar, or null before insets arrive. */
    public EdgeCallback edgeCallback;

    public SheetDialog(Context context) {
        super(context);
    }

    /** The view that holds the sheet's content. */
    public View getSheetView() {
        return findViewById(com.google.android.material.R.id.design_bottom_sheet);
    }
}
