package recycler

import list.ViewHolderFactory

/**
 * One row of a LoadMoreAdapter: its layout, its view type (the layout by default) and the factory of
 * its holder. Rows of one view type must share layout and factory, since a holder is made from the
 * first row of its type.
 */
abstract class ListItem {
    abstract fun bindViewHolder(holder: BaseViewHolder)

    abstract fun layoutResId(): Int

    /**
     * Defaults to the layout id, so rows with one layout share a view type unless overridden.
     */
    open fun viewType(): Int = layoutResId()

    abstract fun factory(): ViewHolderFactory
}
