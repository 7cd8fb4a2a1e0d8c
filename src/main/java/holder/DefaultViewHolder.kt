package holder

import android.view.View
import recycler.BaseViewHolder

/** Holder of rows that find their views themselves when bound. */
class DefaultViewHolder(view: View) : BaseViewHolder(view)
