/*
 * Turns stored creation history into list cells and passes them to the activity's adapter. An
 * empty history shows one cell with the empty-content text instead of an empty list. It runs as a
 * suspend block that takes a CoroutineScope but does not use it.
 */
package screens

import com.bumptech.glide.ResourceUtils
import com.torreno.tarot.R
import com.torreno.tarot.tarot.CreationHistoryActivity
import com.torreno.tarot.tarot.bean.CreationHistory
import kotlinx.coroutines.CoroutineScope
import list.CellItem
import recycler.ListUtils

class CreationHistoryBinder(
    private val history: List<CreationHistory>,
    private val activity: CreationHistoryActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cellItems = mutableListOf<CellItem>()
        if (history.isEmpty()) {
            cellItems.add(CellItem(ResourceUtils.getString(R.string.EmptyContent)))
        } else {
            history.forEach { item ->
                cellItems.add(CellItem(item))
            }
        }
        ListUtils.setItems(activity.adapter, cellItems)
    }
}
