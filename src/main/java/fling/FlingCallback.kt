package fling

import com.bumptech.glide.SizeUtil
import com.torreno.tarot.tarot.animation.TarotLayout

/**
 * Turns the fan by a fling step given in px, at the same 5 dp per degree as a drag.
 */
class FlingCallback(private val layout: TarotLayout) : (Float) -> Unit {

    override fun invoke(dx: Float) {
        // With 5 dp at 10 px, a 50 px step turns the fan 5 degrees.
        layout.rotateFan(dx / SizeUtil.dpToPxFloat(5))
    }
}
