/*
 * Unlike the other bindings here, it extends ViewDataBinding and hands the root to the superclass
 * constructor instead of keeping its own rootView field. bind resolves the title, sure and
 * recyclerView children once, and a missing id leaves that field null.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.torreno.tarot.R;

/** Data binding of fragment_pick_card (the app's generated code, written out). */
public final class PickCardListBinding extends ViewDataBinding {
    public final TextView title;
    public final View sure;
    public final RecyclerView recyclerView;

    private PickCardListBinding(View root, TextView title, View sure, RecyclerView recyclerView) {
        super(root);
        this.title = title;
        this.sure = sure;
        this.recyclerView = recyclerView;
    }

    /**
     * The only way to create one, since the constructor is private.
     */
    public static PickCardListBinding bind(View root) {
        return new PickCardListBinding(root,
                ViewBindings.<TextView>findChildViewById(root, R.id.title),
                ViewBindings.<View>findChildViewById(root, R.id.sure),
                ViewBindings.<RecyclerView>findChildViewById(root, R.id.recyclerView));
    }
}
