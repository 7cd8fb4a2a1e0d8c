package recycler

object ListUtils {

    /** Replaces every row the adapter shows with [list]. */
    @JvmStatic
    fun setItems(adapter: LoadMoreAdapter, list: List<ListItem>) {
        adapter.itemList.clear()
        adapter.itemList.addAll(list)
        // Full refresh: every row is rebound and no change animations run.
        adapter.notifyDataSetChanged()
    }
}
