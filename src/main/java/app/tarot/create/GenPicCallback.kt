/*
 * Receives the image-generation result for CreateCardFragment. On success it hides the progress
 * view, stores the card name and image URL for the preview, loads the image and saves a history
 * row. On error it hides the progress view after the base handling.
 */
package app.tarot.create

import androidx.lifecycle.lifecycleScope
import callback.ResultCallback
import com.factory.framework.ui.CommonProgressView
import com.torreno.tarot.App
import com.torreno.tarot.main.CreateCardFragment
import com.torreno.tarot.tarot.bean.CreationHistory
import com.torreno.tarot.tarot.bean.GenPicResult
import ext.gone
import image.loadUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GenPicCallback(val fragment: CreateCardFragment, val prompt: String) :
    ResultCallback<GenPicResult>() {
    override fun onSuccess(data: GenPicResult) {
        (fragment.binding.progressView as CommonProgressView).gone()

        // These become the preview's "name" and "url" extras when the listener's mode 4 runs.
        fragment.creation = fragment.cardName
        fragment.text = data.imageUrl

        fragment.binding.ivResult.loadUrl(
            data.imageUrl,
        )

        // The insert runs on the IO dispatcher within the fragment's lifecycleScope, and it reads
        // cardName, style and text when the coroutine runs, not when the callback fires.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            App.db.creationDao().insertHistory(
                CreationHistory(
                    createdAt = System.currentTimeMillis(),
                    card = fragment.cardName!!,
                    style = fragment.style!!,
                    text = prompt,
                    imageUrl = fragment.text.toString()
                )
            )
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        (fragment.binding.progressView as CommonProgressView).gone()
    }
}
