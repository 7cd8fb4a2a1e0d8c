// Stand-in for Material's ClearTextEndIconDelegate (com.google.android.material.textfield, absent in
// Material 1.4.0); members used by the app only.
package material;

import android.view.View;

/**
 * The text field's clear-text end icon, which fades in and out with the text.
 */
public class ClearTextEndIconDelegate {
    public final View endIconView;

    public ClearTextEndIconDelegate(View endIconView) {
        this.endIconView = endIconView;
    }
}
