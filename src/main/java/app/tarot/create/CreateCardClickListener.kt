/*
 * Handles clicks on the card-creation screen, with mode choosing the action. Mode 0 toggles the
 * prompt field, 1 and 2 open a picker for the card name or style, 3 sends the generation request,
 * 4 previews the last result, and any other mode opens the history. The modes share state on the
 * fragment: the pickers write cardName and style through CreateCardTextSetter, mode 3 needs both
 * and clears creation and text, and GenPicCallback sets those again on success for mode 4 to read.
 */
package app.tarot.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import callback.subscribeWith
import com.factory.framework.ui.CommonProgressView
import com.factory.framework.ui.RoundAspectFrameLayout
import com.torreno.tarot.App
import com.torreno.tarot.main.CreateCardFragment
import com.torreno.tarot.tarot.CreationHistoryActivity
import com.torreno.tarot.tarot.TarotImagePreviewActivity
import com.torreno.tarot.tarot.dialog.PickCardListFragment
import core.ActivityTracker
import ext.gone
import ext.vis
import remote.ApiClient

class CreateCardClickListener(
    val fragment: CreateCardFragment,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val content = fragment.binding.etPrompt as EditText
                // The text is cleared on each toggle, whether the field is being shown or hidden.
                content.setText("")
                (fragment.binding.ivPromptSwitch as ImageView).isSelected =
                    !(fragment.binding.ivPromptSwitch as ImageView).isSelected
                if ((fragment.binding.ivPromptSwitch as ImageView).isSelected) {
                    content.vis()
                } else {
                    content.gone()
                }
            }
            1 -> {
                // Type 1 makes the setter write cardName; selectedCard passes the current choice
                // to the dialog.
                val presenter = CreateCardTextSetter(fragment, 1)
                val pickCardFragment = PickCardListFragment().apply {
                    this.presenter = presenter
                    this.selectedCard = fragment.cardName
                    this.mode = 1
                }
                // The top tracked activity must be a FragmentActivity, or the cast throws.
                pickCardFragment.show(((ActivityTracker.getTopActivity() as FragmentActivity).supportFragmentManager), "")
            }
            2 -> {
                // Type 0 makes the setter write style.
                val presenter = CreateCardTextSetter(fragment, 0)
                val pickCardFragment = PickCardListFragment().apply {
                    this.presenter = presenter
                    this.selectedCard = fragment.style
                    this.mode = 2
                }
                pickCardFragment.show(((ActivityTracker.getTopActivity() as FragmentActivity).supportFragmentManager), "")
            }
            3 -> {
                // Does nothing until both a card and a style have been picked.
                if (fragment.cardName == null || fragment.style == null) {
                    return
                }
                // Clears the previous result, so a preview opened while this request runs gets
                // null extras.
                fragment.creation = null
                fragment.text = null
                val content = fragment.binding.etPrompt as EditText
                (App.instance.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(content.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                (fragment.binding.progressView as CommonProgressView).vis()
                (fragment.binding.progressView as CommonProgressView).setOnClickListener {
                }
                (fragment.binding.flResult as RoundAspectFrameLayout).vis()
                // With the switch off, the prompt is sent as an empty string even if the field
                // holds text.
                val content2 = if ((fragment.binding.ivPromptSwitch as ImageView).isSelected) {
                    content.text.toString()
                } else {
                    ""
                }
                // The callback keeps the same prompt, so the saved history records what was sent.
                val callback = GenPicCallback(fragment, content2)
                // Hands over the fragment's disposables so the subscription can be disposed with
                // the fragment. The request runs on the IO scheduler and its result is observed on
                // the main scheduler, since the callback touches views; errors are mapped into
                // ResponseException before they reach the callback.
                ApiClient.service.genImage(fragment.cardName!!, fragment.style!!, content2)
                    .subscribeWith(callback, fragment.fAutoDispose)
            }
            4 -> {
                val activity: Activity? = fragment.activity
                val intent = Intent(activity, TarotImagePreviewActivity::class.java)
                // creation holds the card name and text holds the image URL, both set by
                // GenPicCallback.
                intent.putExtra("name", fragment.creation)
                intent.putExtra("url", fragment.text)
                activity?.startActivity(intent)
            }
            else -> {
                val intent = Intent(fragment.activity, CreationHistoryActivity::class.java)
                fragment.startActivity(intent)
            }
        }
    }
}
