/*
 * A single Function1 whose behaviour mType selects. Type 0 has the card layout select the tapped
 * view and run a DrawCardAction for it, and type 1 forwards the view to a ViewCallback; both
 * return Unit. Any other value formats one element of a collection.
 */
package screens

import android.view.View
import com.torreno.tarot.tarot.DrawCardActivity
import widgets.ViewCallback

class ViewActionFunction(
    private val mType: Int,
    private val t: Any
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (mType) {
            0 -> {
                val view = arg as View
                val activity = t as DrawCardActivity
                val binding = activity.binding
                // The tapped view, the holder and a DrawCardAction bound to that view all go to
                // selectCard.
                binding.tarotLayout.selectCard(view, binding.cardHolder, DrawCardAction(activity, view))
                return Unit
            }

            1 -> {
                val view = arg as View
                (t as ViewCallback).invoke(view)
                return Unit
            }

            // Element formatter of a collection's toString().
            else -> return if (arg === t as AbstractCollection<*>) "(this Collection)" else arg.toString()
        }
    }
}
