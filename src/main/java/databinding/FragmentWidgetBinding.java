package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torreno.tarot.R;

/** View binding of the layout that the name tells (the app's generated code, written out). */
public final class FragmentWidgetBinding implements ViewBinding {
    private final View rootView;
    public final TextView time;

    private FragmentWidgetBinding(View rootView, TextView time) {
        this.rootView = rootView;
        this.time = time;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * If the layout has no R.id.time child, time is null and no exception is thrown.
     */
    public static FragmentWidgetBinding bind(View rootView) {
        return new FragmentWidgetBinding(rootView,
                ViewBindings.<TextView>findChildViewById(rootView, R.id.time));
    }
}
