/*
 * Steps through the cards of the current draw on the result screen. Type 0 moves back one card and
 * stops at the first card. Any other type moves forward, and on the last card it opens
 * SummaryActivity with the newDraw extra set to true.
 */
package screens

import android.content.Intent
import android.view.View
import com.torreno.tarot.tarot.DrawResultActivity
import com.torreno.tarot.tarot.SummaryActivity
import app.tarot.TarotState

class DrawResultClickListener(
    private val activity: DrawResultActivity,
    private val mType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mType) {
            0 -> if (activity.index > 0) {
                activity.index--
                activity.showCurrent()
            }
            else -> {
                // Requires TarotState.currentDraw to be set, as ActivityCallback does before it
                // opens this screen; otherwise the !! throws.
                val draw = TarotState.currentDraw!!
                // Example: with three cards, index 2 is the last, so a forward tap there opens the
                // summary instead of advancing, and this screen stays open.
                if (activity.index >= draw.cards.size - 1) {
                    val intent = Intent(activity, SummaryActivity::class.java)
                    intent.putExtra("newDraw", true)
                    activity.startActivity(intent)
                } else {
                    activity.index++
                    activity.showCurrent()
                }
            }
        }
    }
}
