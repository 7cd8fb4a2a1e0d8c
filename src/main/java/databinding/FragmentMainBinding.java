/*
 * Holds the main fragment's root and eight child views, resolved once in bind and passed to the
 * private constructor. askQuestion, guideView, todayLayout and todayDefaultLayout are typed as
 * plain View, so callers get only View methods on them, such as visibility and click listeners.
 * The time, card image, name and interpretation fields keep their widget types.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torreno.tarot.R;

/** View binding of the layout that the name tells (the app's generated code, written out). */
public final class FragmentMainBinding implements ViewBinding {
    private final View rootView;
    public final TextView time;
    public final View askQuestion;
    public final View guideView;
    public final View todayLayout;
    public final View todayDefaultLayout;
    public final ImageView cardIv;
    public final TextView cardName;
    public final TextView interpretation;

    private FragmentMainBinding(View rootView, TextView time, View askQuestion, View guideView, View todayLayout, View todayDefaultLayout, ImageView cardIv, TextView cardName, TextView interpretation) {
        this.rootView = rootView;
        this.time = time;
        this.askQuestion = askQuestion;
        this.guideView = guideView;
        this.todayLayout = todayLayout;
        this.todayDefaultLayout = todayDefaultLayout;
        this.cardIv = cardIv;
        this.cardName = cardName;
        this.interpretation = interpretation;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Nothing is checked: findChildViewById searches rootView's descendants and returns null for
     * any id the layout lacks. Any of the eight fields can therefore be null, and callers find out
     * only on use.
     */
    public static FragmentMainBinding bind(View rootView) {
        return new FragmentMainBinding(rootView,
                ViewBindings.<TextView>findChildViewById(rootView, R.id.time),
                ViewBindings.<View>findChildViewById(rootView, R.id.askQuestion),
                ViewBindings.<View>findChildViewById(rootView, R.id.guideView),
                ViewBindings.<View>findChildViewById(rootView, R.id.todayLayout),
                ViewBindings.<View>findChildViewById(rootView, R.id.todayDefaultLayout),
                ViewBindings.<ImageView>findChildViewById(rootView, R.id.cardIv),
                ViewBindings.<TextView>findChildViewById(rootView, R.id.cardName),
                ViewBindings.<TextView>findChildViewById(rootView, R.id.interpretation));
    }
}
