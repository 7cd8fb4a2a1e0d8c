/*
 * Routes a request's result back to the screen that started it, with mType choosing the screen: 0
 * passes a Papers result's records to an ArtGalleryActivity, and any other value treats the result
 * as a DrawResult for a DrawCardActivity. Error and completion handling apply only when mType is
 * exactly 1.
 */
package screens

import android.content.Intent
import callback.ResultCallback
import com.factory.framework.base.BaseToolbarActivity
import com.torreno.tarot.tarot.ArtGalleryActivity
import com.torreno.tarot.tarot.DrawCardActivity
import com.torreno.tarot.tarot.DrawResultActivity
import com.torreno.tarot.tarot.bean.DrawResult
import com.torreno.tarot.tarot.bean.Papers
import app.tarot.TarotState

class ActivityCallback(
    private val target: BaseToolbarActivity,
    private val mType: Int
) : ResultCallback<Any>() {
    override fun onSuccess(data: Any) {
        when (mType) {
            0 -> (target as ArtGalleryActivity).showPapers((data as Papers).records)
            else -> {
                val drawResult = data as DrawResult
                // The result is stored in TarotState before DrawResultActivity starts, and the
                // Intent carries nothing, so the next screen has to read the draw from there.
                TarotState.currentDraw = drawResult
                with(target as DrawCardActivity) {
                    startActivity(Intent(this, DrawResultActivity::class.java))
                    finish()
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        // Both branches run the base error handling first, and only type 1 also finishes the draw
        // screen.
        if (mType == 1) {
            super.onError(e)
            (target as DrawCardActivity).finish()
        } else {
            super.onError(e)
        }
    }

    override fun onComplete() {
        // Only type 1 dismisses a loading dialog; the field is nulled after cancel so no dismissed
        // dialog stays referenced.
        if (mType == 1) {
            with(target as DrawCardActivity) {
                loadingDialog?.cancel()
                loadingDialog = null
            }
        }
    }
}
