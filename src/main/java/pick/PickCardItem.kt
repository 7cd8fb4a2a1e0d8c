/*
 * Binds one pick-sheet card row and keeps whether it is picked. A tap sets the status, and the
 * status setter redraws the row through the adapter that last bound it, then tells the listener.
 */
package pick

import android.widget.ImageView
import android.widget.TextView
import com.torreno.tarot.R
import list.ViewHolderFactory
import recycler.BaseViewHolder
import recycler.ListItem
import recycler.LoadMoreAdapter

/**
 * One picture of the pick sheet: its face and name. A tap picks it (STATUS_MOVING); [onStatusChanged]
 * hears every change of [status].
 */
class PickCardItem(
    val name: String,
    val resId: Int,
    selected: Boolean,
    private val onStatusChanged: (PickCardItem, Int) -> Unit,
) : ListItem() {

    /**
     * This is captured on bind, so it stays null until the row is first bound and earlier status
     * changes redraw nothing.
     */
    private var adapter: LoadMoreAdapter? = null

    var status = if (selected) STATUS_MOVING else STATUS_IDLE
        set(value) {
            // Setting the same value does nothing, so the listener hears only real changes, and a
            // second tap on a picked card is ignored.
            if (field == value) return
            field = value
            adapter?.updateItem(this, null)
            onStatusChanged(this, value)
        }

    override fun bindViewHolder(holder: BaseViewHolder) {
        adapter = holder.bindingAdapter as? LoadMoreAdapter
        holder.itemView.findViewById<ImageView>(R.id.image).setImageResource(resId)
        holder.itemView.findViewById<TextView>(R.id.name).text = name
        holder.itemView.isSelected = status == STATUS_MOVING
        holder.itemView.setOnClickListener { status = STATUS_MOVING }
    }

    override fun layoutResId(): Int = R.layout.cell_pick_card

    override fun factory(): ViewHolderFactory = ViewHolderFactory(DEFAULT_HOLDER)

    companion object {
        const val STATUS_IDLE = 0
        /** Picked. */
        const val STATUS_MOVING = 1
        private const val DEFAULT_HOLDER = -1
    }
}
