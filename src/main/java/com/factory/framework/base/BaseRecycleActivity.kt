package com.factory.framework.base

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.factory.framework.ui.LoadMoreRecyclerView
import recycler.ListAdapter

/**
 * A screen whose content is one paged list: the rows in [adapter], the rows loaded so far in [dataList], and
 * an optional pull-to-refresh in [swipeRefresh]; list.PageLoadCallback fills it page by page.
 */
abstract class BaseRecycleActivity : BaseToolbarActivity() {
    lateinit var recyclerView: LoadMoreRecyclerView
    var swipeRefresh: SwipeRefreshLayout? = null
    val dataList = mutableListOf<Any>()
    val adapter = ListAdapter()
}
