/*
 * Finishes one draw once the holder has reached its slot. It hides the holder, turns touch
 * scrolling on for the card layout, sets the card image in the slot's view and flips it to its
 * orientation. Type 0 is the single-card spread, 1 and 2 are the first two of three cards, and any
 * other value is the third card. Only type 0 and the last branch submit the drawn names and
 * upright flags, so each spread is submitted once, after its final card.
 */
package screens

import com.torreno.tarot.tarot.DrawCardActivity
import app.tarot.TarotState
import views.ViewHelper

class DrawCardRevealAction(
    private val activity: DrawCardActivity,
    private val ref: String,
    private val isUpright: Boolean,
    private val mType: Int
) : () -> Unit {
    override operator fun invoke() {
        when (mType) {
            0 -> {
                with(activity.binding) {
                    ViewHelper.toggle(cardHolder)
                    tarotLayout.mCanTouchScroll =
                        true
                    // A name without an index leaves the slot's previous image in place, but the
                    // card is still flipped.
                    TarotState.getIndexByName(ref)?.let { index ->
                        singleCard.setImageResource(index)
                    }
                    DrawCardActivity.flipCard(isUpright, singleCard)
                    // The activity's own lists are passed, so the submitted names and flags line
                    // up index by index in tap order.
                    activity.submitDraw(
                        this@DrawCardRevealAction.activity.drawnCards,
                        this@DrawCardRevealAction.activity.uprightFlags
                    )
                }
            }

            1 -> {
                with(activity.binding) {
                    ViewHelper.toggle(cardHolder)
                    tarotLayout.mCanTouchScroll =
                        true
                    TarotState.getIndexByName(ref)?.let { index ->
                        firstCard.setImageResource(index)
                    }
                    DrawCardActivity.flipCard(isUpright, firstCard)
                }
            }

            2 -> {
                with(activity.binding) {
                    ViewHelper.toggle(cardHolder)
                    tarotLayout.mCanTouchScroll =
                        true
                    TarotState.getIndexByName(ref)?.let { index ->
                        secondCard.setImageResource(index)
                    }
                    DrawCardActivity.flipCard(isUpright, secondCard)
                }
            }

            else -> {
                // Any type other than 0, 1 or 2 lands here and is handled as the third card of the
                // spread.
                with(activity.binding) {
                    tarotLayout.mCanTouchScroll =
                        true
                    ViewHelper.toggle(cardHolder)
                    TarotState.getIndexByName(ref)?.let { index ->
                        thirdCard.setImageResource(index)
                    }
                    DrawCardActivity.flipCard(isUpright, thirdCard)
                    activity.submitDraw(
                        this@DrawCardRevealAction.activity.drawnCards,
                        this@DrawCardRevealAction.activity.uprightFlags
                    )
                }
            }
        }
    }
}
