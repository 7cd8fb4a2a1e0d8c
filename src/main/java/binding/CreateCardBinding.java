package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.factory.framework.ui.CommonProgressView;
import com.factory.framework.ui.RoundAspectFrameLayout;
import com.torreno.tarot.R;

/** View binding of fragment_create_card (the app's generated code, written out). */
public final class CreateCardBinding implements ViewBinding {
    private final View rootView;
    public final View toggle;
    public final ImageView ivPromptSwitch;
    public final EditText etPrompt;
    public final View cardLayout;
    public final TextView tvCardName;
    public final View styleLayout;
    public final TextView tvStyle;
    public final View submit;
    public final RoundAspectFrameLayout flResult;
    public final ImageView ivResult;
    public final View generateIv;
    public final CommonProgressView progressView;
    public final View creation;

    private CreateCardBinding(View rootView, View toggle, ImageView ivPromptSwitch, EditText etPrompt,
            View cardLayout, TextView tvCardName, View styleLayout, TextView tvStyle, View submit,
            RoundAspectFrameLayout flResult, ImageView ivResult, View generateIv,
            CommonProgressView progressView, View creation) {
        this.rootView = rootView;
        this.toggle = toggle;
        this.ivPromptSwitch = ivPromptSwitch;
        this.etPrompt = etPrompt;
        this.cardLayout = cardLayout;
        this.tvCardName = tvCardName;
        this.styleLayout = styleLayout;
        this.tvStyle = tvStyle;
        this.submit = submit;
        this.flResult = flResult;
        this.ivResult = ivResult;
        this.generateIv = generateIv;
        this.progressView = progressView;
        this.creation = creation;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CreateCardBinding bind(View rootView) {
        return new CreateCardBinding(rootView,
                ViewBindings.<View>findChildViewById(rootView, R.id.toggle),
                ViewBindings.<ImageView>findChildViewById(rootView, R.id.ivPromptSwitch),
                ViewBindings.<EditText>findChildViewById(rootView, R.id.etPrompt),
                ViewBindings.<View>findChildViewById(rootView, R.id.cardLayout),
                ViewBindings.<TextView>findChildViewById(rootView, R.id.tvCardName),
                ViewBindings.<View>findChildViewById(rootView, R.id.styleLayout),
                ViewBindings.<TextView>findChildViewById(rootView, R.id.tvStyle),
                ViewBindings.<View>findChildViewById(rootView, R.id.submit),
                ViewBindings.<RoundAspectFrameLayout>findChildViewById(rootView, R.id.flResult),
                ViewBindings.<ImageView>findChildViewById(rootView, R.id.ivResult),
                ViewBindings.<View>findChildViewById(rootView, R.id.generateIv),
                ViewBindings.<CommonProgressView>findChildViewById(rootView, R.id.progressView),
                ViewBindings.<View>findChildViewById(rootView, R.id.creation));
    }
}
