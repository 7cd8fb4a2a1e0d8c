/*
 * Wraps a draw history cell: its root plus the question, date and mode text views, all resolved
 * once in bind and passed to the private constructor.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torreno.tarot.R;

/** View binding of the layout that the name tells (the app's generated code, written out). */
public final class CellDrawHistoryBinding implements ViewBinding {
    private final View rootView;
    public final TextView question;
    public final TextView date;
    public final TextView mode;

    private CellDrawHistoryBinding(View rootView, TextView question, TextView date, TextView mode) {
        this.rootView = rootView;
        this.question = question;
        this.date = date;
        this.mode = mode;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks each id up among rootView's descendants with no null check. A layout lacking one of
     * them leaves that field null, and the failure shows only when the field is used.
     */
    public static CellDrawHistoryBinding bind(View rootView) {
        return new CellDrawHistoryBinding(rootView,
                ViewBindings.<TextView>findChildViewById(rootView, R.id.question),
                ViewBindings.<TextView>findChildViewById(rootView, R.id.date),
                ViewBindings.<TextView>findChildViewById(rootView, R.id.mode));
    }
}
