// Stand-in for Material's BottomSheetDialog.EdgeToEdgeCallback (private in Material 1.4.0); members
// used by the app only.
package sheet;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * While the sheet reaches under the status bar, pads its top by the part under the bar and gives the
 * status bar dark icons; once it moves down, the padding and the window's icon style come back.
 */
public class EdgeCallback extends BottomSheetBehavior.BottomSheetCallback {
    private final View sheet;
    private final WindowInsetsCompat insets;
    private final int initialPaddingTop;
    private Window window;
    private boolean lightStatusBarBefore;

    public EdgeCallback(@NonNull View sheet, @NonNull WindowInsetsCompat insets) {
        this.sheet = sheet;
        this.insets = insets;
        this.initialPaddingTop = sheet.getPaddingTop();
    }

    /** Sets the window whose status bar follows the sheet, and applies the sheet's position now. */
    public void setWindow(Window window) {
        this.window = window;
        if (window != null) {
            lightStatusBarBefore =
                    (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
        }
        applyPosition(sheet);
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        applyPosition(bottomSheet);
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        applyPosition(bottomSheet);
    }

    private void applyPosition(View bottomSheet) {
        int insetTop = insets.getSystemWindowInsetTop();
        boolean underStatusBar = bottomSheet.getTop() < insetTop;
        int paddingTop = underStatusBar ? insetTop - bottomSheet.getTop() : initialPaddingTop;
        bottomSheet.setPadding(bottomSheet.getPaddingLeft(), paddingTop, bottomSheet.getPaddingRight(),
                bottomSheet.getPaddingBottom());
        if (window != null) {
            BottomSheetDialog.setLightStatusBar(window.getDecorView(), underStatusBar || lightStatusBarBefore);
        }
    }
}
