/*
 * inflate builds the write_question layout, and bind resolves the question field and the submit
 * view, throwing at once if either is absent. Both fields are therefore non-null in any instance,
 * and the root must be a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torreno.tarot.R;

public final class WriteQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final View submit;

  private WriteQuestionBinding(@NonNull LinearLayout rootView, @NonNull EditText etQuestion,
      @NonNull View submit) {
    this.rootView = rootView;
    this.etQuestion = etQuestion;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root's layout parameters are not generated from a container.
   */
  @NonNull
  public static WriteQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root itself, so bind receives the layout root rather
    // than the parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.write_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteQuestionBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the missing view, for example
    // submit's full resource name in the message.
    int id;
    missingId: {
      id = R.id.etQuestion;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.submit;
      View submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new WriteQuestionBinding((LinearLayout) rootView, etQuestion, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
