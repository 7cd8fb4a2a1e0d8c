package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torreno.tarot.R;

/** View binding of the layout that the name tells (the app's generated code, written out). */
public final class InfoBinding implements ViewBinding {
    private final View rootView;
    public final View question;
    public final View gallery;
    public final View apps;
    public final View support;
    public final View privacy;
    public final View term;
    public final View creation;

    private InfoBinding(View rootView, View question, View gallery, View apps, View support, View privacy, View term, View creation) {
        this.rootView = rootView;
        this.question = question;
        this.gallery = gallery;
        this.apps = apps;
        this.support = support;
        this.privacy = privacy;
        this.term = term;
        this.creation = creation;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static InfoBinding bind(View rootView) {
        return new InfoBinding(rootView,
                ViewBindings.<View>findChildViewById(rootView, R.id.question),
                ViewBindings.<View>findChildViewById(rootView, R.id.gallery),
                ViewBindings.<View>findChildViewById(rootView, R.id.apps),
                ViewBindings.<View>findChildViewById(rootView, R.id.support),
                ViewBindings.<View>findChildViewById(rootView, R.id.privacy),
                ViewBindings.<View>findChildViewById(rootView, R.id.term),
                ViewBindings.<View>findChildViewById(rootView, R.id.creation));
    }
}
