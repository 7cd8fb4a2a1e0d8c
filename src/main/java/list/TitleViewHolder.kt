/*
 * Holds the title text of a row and, inside a staggered grid, marks the row full-span so it
 * stretches across every column.
 */
package list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torreno.tarot.R
import recycler.BaseViewHolder

class TitleViewHolder(view: View): BaseViewHolder(view) {
    val title: TextView = view.findViewById(R.id.title)

    init {
        val lp = view.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
            view.layoutParams = lp
        }
    }
}
