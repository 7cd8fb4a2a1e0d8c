/*
 * Holder of a section row, whose title view starts null until it is assigned.
 */
package recycler

import android.view.View
import android.widget.TextView

class SectionViewHolder(view: View) : BaseViewHolder(view) {
    var title: TextView? = null
}
