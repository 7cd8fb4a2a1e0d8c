// Stand-in for the listeners Material's Chip keeps to itself (private in Material 1.4.0, whose
// internal-listener setter is package-private); members used by the app only.
package material;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class Chip extends com.google.android.material.chip.Chip {
    /** The group's listener, told of a checked change before {@link #onCheckedChangeListener}; null outside a group. */
    public Object onCheckedChangeListenerInternal;
    /** The listener the app set through setOnCheckedChangeListener. */
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInternalOnCheckedChangeListener(Object listener) {
        onCheckedChangeListenerInternal = listener;
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // No super call: never invoked, unlike Material's.
        onCheckedChangeListener = listener;
    }
}
