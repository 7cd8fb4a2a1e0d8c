/*
 * Turns stored draw history into list cells and passes them to the activity's adapter. With no
 * history, it shows one cell with the empty-content text instead. The CoroutineScope argument is
 * not used.
 */
package screens

import com.bumptech.glide.ResourceUtils
import com.torreno.tarot.R
import com.torreno.tarot.tarot.HistoryDrawActivity
import com.torreno.tarot.tarot.bean.DrawHistory
import kotlinx.coroutines.CoroutineScope
import list.CellItem
import recycler.ListUtils

class HistoryDrawBinder(
    private val history: List<DrawHistory>,
    private val activity: HistoryDrawActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cellItems = mutableListOf<CellItem>()
        if (history.isEmpty()) {
            cellItems.add(CellItem(ResourceUtils.getString(R.string.EmptyContent)))
        } else {
            // Each history entry becomes one cell, in list order.
            history.forEach { item ->
                cellItems.add(CellItem(item))
            }
        }
        ListUtils.setItems(activity.adapter, cellItems)
    }
}
