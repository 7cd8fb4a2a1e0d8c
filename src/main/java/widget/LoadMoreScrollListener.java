package widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.factory.framework.ui.LoadMoreRecyclerView;

/**
 * Asks the view's load-more listener for the next page once the last visible item is within
 * visibleThreshold of the end, scrolling towards the end, and marks the view as loading until the
 * page callback clears it.
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final LoadMoreRecyclerView view;

    public LoadMoreScrollListener(LoadMoreRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (view.loadMoreListener == null || view.loading
                || (view.loadMoreAdapter != null && !view.loadMoreAdapter.getHasMore())) {
            return;
        }
        // In a reversed layout the end is at the top, so a positive dy there means scrolling away
        // from it.
        if (view.reverseLayout ? dy > 0 : dy < 0) {
            return;
        }
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        int last = -1;
        if (view.layoutType == 2) {
            // Staggered grids report one last position per span, and the largest stands for the
            // whole list.
            for (int p : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
        } else {
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        // Example: with 20 items and threshold 2, loading starts once item 17 is visible. -1 means
        // nothing is visible.
        if (last >= 0 && last >= manager.getItemCount() - 1 - view.visibleThreshold) {
            // Set before the call, so a scroll caused by the listener cannot ask for a second
            // page.
            view.loading = true;
            view.loadMoreListener.onLoadMore();
        }
    }
}
