/*
 * Runs when a drawn card reaches the holder. It hides the tapped card view and sends the holder to
 * the slot for the current spread, then runs DrawCardRevealAction with a slot number. A one-card
 * spread uses slot number 0. A three-card spread uses the number of cards drawn so far, 1 to 3,
 * because DrawCardAction has already added the current card.
 */
package screens

import android.view.View
import com.torreno.tarot.tarot.DrawCardActivity
import app.tarot.TarotState
import views.ViewHelper

class DrawCardFlipAction(
    private val clickedView: View,
    private val activity: DrawCardActivity,
    private val ref: String,
    private val isUpright: Boolean
) : () -> Unit {
    override operator fun invoke() {
        ViewHelper.toggle(clickedView)
        // A spread count other than 1 or 3 moves nothing, so no reveal follows.
        when (TarotState.count) {
            1 -> CardAnimator.moveToSlot(
                activity.binding.cardHolder,
                activity.binding.singleSlot,
                DrawCardRevealAction(activity, ref, isUpright, 0)
            )

            3 -> {
                // Example: on the second tap drawnCards holds two names, so the card goes to
                // secondSlot with type 2. A size above 3 matches no branch.
                when (activity.drawnCards.size) {
                    1 -> {
                        CardAnimator.moveToSlot(
                            activity.binding.cardHolder,
                            activity.binding.firstSlot,
                            DrawCardRevealAction(activity, ref, isUpright, 1)
                        )
                    }

                    2 -> {
                        CardAnimator.moveToSlot(
                            activity.binding.cardHolder,
                            activity.binding.secondSlot,
                            DrawCardRevealAction(activity, ref, isUpright, 2)
                        )
                    }

                    3 -> {
                        CardAnimator.moveToSlot(
                            activity.binding.cardHolder,
                            activity.binding.thirdSlot,
                            DrawCardRevealAction(activity, ref, isUpright, 3)
                        )
                    }
                }
            }
        }
    }
}
