/*
 * Holder of a draw history row that binds its views once, when the holder is created.
 */
package holder

import android.view.View
import databinding.CellDrawHistoryBinding
import recycler.BaseViewHolder

class DrawHistoryViewHolder(view: View) : BaseViewHolder(view) {
    val binding: CellDrawHistoryBinding = CellDrawHistoryBinding.bind(view)
}
