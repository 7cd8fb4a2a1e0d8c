/*
 * Handles a tap on a face-down card. It picks a card name that has not been drawn yet and gives it
 * a random orientation, shows it on the holder, and animates the tapped view there. When the move
 * ends, it runs DrawCardFlipAction. Drawn names and upright flags go into the activity's two lists
 * in the same order, one entry per draw.
 */
package screens

import android.view.View
import com.torreno.tarot.tarot.DrawCardActivity
import app.tarot.TarotState
import views.ViewHelper
import kotlin.random.Random

class DrawCardAction(
    private val activity: DrawCardActivity,
    private val clickedView: View
) : () -> Unit {
    override operator fun invoke() {
        with(activity.binding) {
            ViewHelper.toggle(cardHolder)
            var ref: String
            // Draw random cards until one that is not on the table yet comes up.
            while (true) {
                ref = with(TarotState) {
                    history[Random.nextInt(history.size)]
                }
                if (ref !in activity.drawnCards) break
            }
            activity.drawnCards.add(ref)
            // 0 means upright and 1 means reversed, so about half of draws are reversed, and those
            // rotate the holder image by 180 degrees.
            val uprightSide =
                Random.nextInt(2) == 0
            activity.uprightFlags.add(uprightSide)
            // A name without an index leaves the holder showing its previous image.
            TarotState.getIndexByName(ref)?.let { index ->
                holderCard.setImageResource(index)
            }
            if (!uprightSide) {
                holderCard.rotation = 180f
            } else {
                holderCard.rotation = 0f
            }
            CardAnimator.moveToHolder(
                clickedView,
                cardHolder,
                DrawCardFlipAction(clickedView, activity, ref, uprightSide)
            )
        }
    }
}
