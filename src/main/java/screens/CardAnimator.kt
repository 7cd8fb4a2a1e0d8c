package screens

import android.view.View
import mover.CardMover

object CardAnimator {

    /**
     * Settles the picked fan card on the holder (the selection move left it there), then runs [action].
     */
    fun moveToHolder(view: View, holder: View, action: () -> Unit) {
        CardMover.move(view, holder, 300, action)
    }

    /**
     * Carries the holder onto [slot] and runs [action], which hides it; the holder then goes back to its
     * place, ready for the next card.
     */
    fun moveToSlot(holder: View, slot: View, action: () -> Unit) {
        CardMover.move(holder, slot, 500) {
            action()
            // The translation is reset only after action hides the holder, so it does not visibly
            // jump back.
            holder.translationX = 0f
            holder.translationY = 0f
        }
    }
}
