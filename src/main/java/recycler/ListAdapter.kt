package recycler

/**
 * A paged list's adapter: the data rows ([dataList]) followed by footer rows ([footers], in key order).
 */
open class ListAdapter : LoadMoreAdapter() {

    val dataList = mutableListOf<Any>()

    val footers = Footers()

    fun updateHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun updateLoadingState(hasMore: Boolean) {
        updateHasMore(hasMore)
    }

    /** Replaces the data rows; the footers stay after them. */
    fun updateDataList(list: List<Any>) {
        dataList.clear()
        dataList.addAll(list)
        itemList.clear()
        itemList.addAll(list)
        // Footers follow the new rows in key order; each key needs an entry in itemMap.
        footers.keys.forEach { itemList.add(footers.itemMap[it]) }
        notifyDataSetChanged()
    }

    fun appendData(list: List<Any>) {
        val start = itemList.size
        itemList.addAll(list)
        // Notifies only the inserted range, so rows already shown are not rebound.
        notifyItemRangeInserted(start, list.size)
    }

    class Footers {
        val keys = mutableListOf<Any>()
        val itemMap = mutableMapOf<Any, Any>()
    }
}
