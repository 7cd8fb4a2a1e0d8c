/*
 * Writes a picked value back into the fragment and its label: type 0 sets style, and any other
 * type sets cardName.
 */
package app.tarot.create

import android.widget.TextView
import com.torreno.tarot.main.CreateCardFragment

class CreateCardTextSetter(
    val fragment: CreateCardFragment,
    val type: Int,
) : (String) -> Unit {

    override fun invoke(t: String) {
        when (type) {
            0 -> {
                fragment.style = t
                (fragment.binding.tvStyle as TextView).text = fragment.style
            }
            else -> {
                fragment.cardName = t
                (fragment.binding.tvCardName as TextView).text = fragment.cardName
            }
        }
    }
}
