/*
 * Holder of a creation history row that binds its views once, when the holder is created.
 */
package holder

import android.view.View
import databinding.CellCreationHistoryBinding
import recycler.BaseViewHolder

class CreationViewHolder(view: View) : BaseViewHolder(view) {
    val binding: CellCreationHistoryBinding = CellCreationHistoryBinding.bind(view)
}
