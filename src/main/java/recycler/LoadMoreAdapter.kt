package recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows a list of ListItem rows; each row binds its own holder. [hasMore] and [loadingState] are the
 * paging state LoadMoreRecyclerView and the page callbacks read.
 */
open class LoadMoreAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    /** The rows shown, in order. */
    val itemList = mutableListOf<Any?>()

    var hasMore = false

    val loadingState = LoadingState()

    override fun getItemCount(): Int = itemList.size

    /**
     * Every row must be a ListItem; any other object fails this cast.
     */
    override fun getItemViewType(position: Int): Int = (itemList[position] as ListItem).viewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Builds the holder from the first row of this type, so rows of one type must share layout
        // and factory.
        val item = itemList.first { (it as ListItem).viewType() == viewType } as ListItem
        val view = LayoutInflater.from(parent.context).inflate(item.layoutResId(), parent, false)
        return item.factory().createHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (itemList[position] as ListItem).bindViewHolder(holder)
    }

    /** Redraws the row that shows [item], if it is shown. */
    fun updateItem(item: Any, payload: Any?) {
        // indexOf uses equals, so the first equal row is the one redrawn.
        val index = itemList.indexOf(item)
        if (index >= 0) {
            notifyItemChanged(index, payload)
        }
    }

    /** State of the loading row at the end of a paged list (1 idle, 2 failed). */
    class LoadingState {
        /**
         * 0 until set; 1 is idle and 2 is failed.
         */
        var state = 0
    }
}
