/*
 * Holds one creation history cell's root and its four child views, found once in bind so a holder
 * avoids repeated lookups. The constructor is private, so bind is the only way to create one.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torreno.tarot.R;

/** View binding of the layout that the name tells (the app's generated code, written out). */
public final class CellCreationHistoryBinding implements ViewBinding {
    private final View rootView;
    public final TextView card;
    public final TextView createTime;
    public final TextView style;
    public final ImageView image;

    private CellCreationHistoryBinding(View rootView, TextView card, TextView createTime, TextView style, ImageView image) {
        this.rootView = rootView;
        this.card = card;
        this.createTime = createTime;
        this.style = style;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * No view is checked: findChildViewById searches rootView's children, and a missing id leaves
     * that field null instead of throwing.
     */
    public static CellCreationHistoryBinding bind(View rootView) {
        return new CellCreationHistoryBinding(rootView,
                ViewBindings.<TextView>findChildViewById(rootView, R.id.card),
                ViewBindings.<TextView>findChildViewById(rootView, R.id.createTime),
                ViewBindings.<TextView>findChildViewById(rootView, R.id.style),
                ViewBindings.<ImageView>findChildViewById(rootView, R.id.image));
    }
}
