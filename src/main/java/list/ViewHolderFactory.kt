/*
 * Maps an integer type fixed at construction to a view holder built over an inflated view, with
 * type 1 also binding a section title and any unknown type falling back to DefaultViewHolder.
 */
package list

import android.view.View
import com.torreno.tarot.R
import holder.CreationViewHolder
import holder.DefaultViewHolder
import holder.DrawHistoryViewHolder
import recycler.BaseViewHolder
import recycler.SectionViewHolder

class ViewHolderFactory(val type: Int) {

    fun createHolder(view: View): BaseViewHolder {
        return when (type) {
            0 -> TitleViewHolder(view)
            1 -> SectionViewHolder(view).apply {
                title = view.findViewById(R.id.section_title)
            }

            2 -> CreationViewHolder(view)
            3 -> DrawHistoryViewHolder(view)
            else -> DefaultViewHolder(view)
        }
    }

}
