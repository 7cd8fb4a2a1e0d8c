/*
 * Handles the result of a page request for a BaseRecycleActivity, either replacing the list on
 * refresh or splicing the new page into the existing items on load-more. Both outcomes clear the
 * recycler's loading flag, update the load-more footer's state and stop the swipe refresh
 * indicator, so the activity can request again.
 */
package list

import com.factory.framework.base.BaseRecycleActivity
import com.factory.framework.http.data.CommonPage
import callback.ResultCallback
import recycler.ListAdapter

/**
 * 分页加载回调
 */

class PageLoadCallback(val activity: BaseRecycleActivity, val refreshing: Boolean) :
    ResultCallback<Any>() {

    override fun onError(e: Throwable) {
        super.onError(e)
        activity.recyclerView.loading = false
        activity.recyclerView.loadMoreAdapter?.let {
            if (it.hasMore) {
                // State 2 is set on failure and state 1 on success; the footer is only touched
                // while more pages are expected.
                it.loadingState.state = 2
                it.updateItem(it.loadingState, null)
            }
        }
        activity.swipeRefresh?.isRefreshing = false
    }

    override fun onSuccess(data: Any) {
        val pageData = data as CommonPage<*>
        // 读取分页信息
        pageData.nextOffset
        pageData.isHasNext
        pageData.total
        pageData.list

        // 加载数据
        var dataList: MutableList<Any> = pageData.list.orEmpty().filterNotNull().toMutableList()
        if (refreshing) {
            // 刷新
            // 更新数据，如果数据为空加空文案位
            if (dataList.isEmpty()) {
                val emptyText = "暂无内容"
                dataList = mutableListOf()
                dataList.add(CellItem(emptyText))
            }
            val adapter = activity.adapter
            adapter.updateHasMore(pageData.isHasNext)
            adapter.updateDataList(dataList)
        } else {
            // 加载更多逻辑处理
            val adapter: ListAdapter = activity.adapter
            adapter.updateLoadingState(pageData.isHasNext)
            // 有更多时插在加载位前，否则插在第一个footer前
            val footers = adapter.footers
            // The insertion anchor is the loading row when more pages remain, otherwise the first
            // footer, or null when there are no footers, in which case the page is simply
            // appended.
            val loadingState = if (adapter.hasMore) adapter.loadingState else if (footers.keys.size == 0) null else footers.itemMap[footers.keys[0]]
            val source = adapter.itemList
            if (loadingState == null) {
                adapter.appendData(dataList)
            } else {
                val index = source.indexOf(loadingState)
                // When the anchor is absent from itemList nothing is inserted into it; dataList is
                // still extended below.
                if (index != -1) {
                    source.addAll(index, dataList)
                    // 抛出ItemInserted事件
                    adapter.notifyItemRangeInserted(index, dataList.size)
                }
            }
            adapter.dataList.addAll(dataList)
            // 移除空位数据
            if (adapter.dataList.isNotEmpty()) {
                // Finds the first null entry in itemList, treated here as a placeholder, and
                // removes only that one.
                val index = source.indexOf(null)
                if (index >= 0 && index < source.size) {
                    source.removeAt(index)
                    // 抛出ItemRemoved事件
                    adapter.notifyItemRemoved(index)
                }
            }
        }
        // 更新加载状态
        activity.recyclerView.loading = false
        activity.recyclerView.loadMoreAdapter?.let {
            if (it.hasMore) {
                it.loadingState.state = 1
                it.updateItem(it.loadingState, null)
            }
        }
        activity.swipeRefresh?.isRefreshing = false
        // 设置loadingState状态
        activity.adapter.updateLoadingState(pageData.isHasNext)
    }
}
