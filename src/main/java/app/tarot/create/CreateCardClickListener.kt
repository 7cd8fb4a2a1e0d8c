package app.tarot.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import api.TarotApi
import app.media.MediaHelper
import com.factory.framework.http.data.BaseResponse
import com.factory.framework.ui.CommonProgressView
import com.factory.framework.ui.RoundAspectFrameLayout
import com.torreno.tarot.main.CreateCardFragment
import com.torreno.tarot.tarot.CreationHistoryActivity
import com.torreno.tarot.tarot.TarotImagePreviewActivity
import com.torreno.tarot.tarot.bean.GenPicResult
import com.torreno.tarot.tarot.dialog.PickCardListFragment
import ext.gone
import ext.vis
import g4.m_2
import java.util.Objects
import network.ApiClient
import tracker.ActivityTracker
import v3.k_2

class CreateCardClickListener(
    val fragment: CreateCardFragment,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val content = fragment.binding.etPrompt as EditText
                // Switching the prompt on or off always clears its text.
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
                val presenter = CreateCardTextSetter(fragment, 1)
                val pickCardFragment = PickCardListFragment().apply {
                    this.presenter = presenter
                    this.selectedCard = fragment.cardName
                    this.mode = 1
                }
                pickCardFragment.show(((ActivityTracker.getTopActivity() as FragmentActivity).supportFragmentManager), "")
            }
            2 -> {
                val presenter = CreateCardTextSetter(fragment, 0)
                val pickCardFragment = PickCardListFragment().apply {
                    this.presenter = presenter
                    this.selectedCard = fragment.style
                    this.mode = 2
                }
                pickCardFragment.show(((ActivityTracker.getTopActivity() as FragmentActivity).supportFragmentManager), "")
            }
            3 -> {
                // Nothing is sent until both a card and a style are picked.
                if (fragment.cardName == null || fragment.style == null) {
                    return
                }
                // Clears the last result, so preview shows nothing stale while the new request is
                // running.
                fragment.creation = null
                fragment.text = null
                val content = fragment.binding.etPrompt as EditText
                (com.bumptech.glide.e_2.b_2.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(content.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                (fragment.binding.progressView as CommonProgressView).vis()
                (fragment.binding.progressView as CommonProgressView).setOnClickListener {
                }
                (fragment.binding.flResult as RoundAspectFrameLayout).vis()
                // The prompt text is sent only while the prompt switch is on; otherwise an empty
                // prompt is sent, even if the field holds text.
                val content2 = if ((fragment.binding.ivPromptSwitch as ImageView).isSelected) {
                    content.text.toString()
                } else {
                    ""
                }
                val api = ApiClient.getService() as TarotApi
                val observable: v3.f_2<BaseResponse<GenPicResult>> =
                    api.genImage(fragment.cardName!!, fragment.style!!, content2)
                val callback = GenPicCallback(fragment, content2)
                // Hands over the fragment's disposables so the subscription can be disposed with
                // the fragment.
                callback.a = fragment.disposables
                val ioScheduler: m_2 = k4.e_2.b_2
                Objects.requireNonNull(ioScheduler, "scheduler is null")
                // The request runs on the IO scheduler and its result is observed on the main
                // scheduler, since the callback touches views.
                val subscribed = d4.e_2(observable, ioScheduler, 3)
                val mainScheduler: k_2 = u3.b.a ?: throw NullPointerException("scheduler == null")
                val observed = subscribed.a(mainScheduler)
                val mapped = d4.e_2(observed, d4.f_2(9), 1)
                // MediaHelper maps errors into ResponseException before they reach the callback.
                d4.e_2(mapped, MediaHelper(), 2).b(callback)
            }
            4 -> {
                val activity: Activity? = fragment.activity
                val intent = Intent(activity, TarotImagePreviewActivity::class.java)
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
