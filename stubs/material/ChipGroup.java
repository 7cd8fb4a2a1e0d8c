// Stand-in for the checked state Material's ChipGroup keeps to itself (private in Material 1.4.0);
// members used by the app only.
package material;

import android.content.Context;
import android.util.AttributeSet;

import selection.ChipGroupStateManager;

public class ChipGroup extends com.google.android.material.chip.ChipGroup {
    /** Which of the group's chips are checked. */
    public final ChipGroupStateManager checkableGroup = new ChipGroupStateManager();

    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
