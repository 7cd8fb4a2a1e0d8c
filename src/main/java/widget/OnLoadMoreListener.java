package widget;

/**
 * Load-more listener of LoadMoreRecyclerView: called when the list scrolls near its end.
 */
public interface OnLoadMoreListener {
    /**
     * Called from onScrolled, at most once until the view's loading flag is cleared.
     */
    void onLoadMore();
}
