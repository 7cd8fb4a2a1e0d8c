package com.factory.framework.base

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.factory.framework.ui.LoadMoreRecyclerView
import recycler.ListAdapter

/**
 * A screen whose content is one paged list: the rows in [adapter] and an optional pull-to-refresh in
 * [swipeRefresh]; list.PageLoadCallback fills it page by page.
 */
abstract class BaseRecycleActivity : BaseToolbarActivity() {
    /**
     * lateinit: must be assigned before its first read, or the read throws.
     */
    lateinit var recyclerView: LoadMoreRecyclerView
    /**
     * Null when the screen has no pull-to-refresh.
     */
    var swipeRefresh: SwipeRefreshLayout? = null
    /**
     * Created with the activity, so it exists before recyclerView is assigned.
     */
    val adapter = ListAdapter()
}
