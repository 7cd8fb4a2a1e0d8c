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
        LoadMoreRecyclerView v = view;
        if (v.loadMoreListener == null || v.loading
                || (v.loadMoreAdapter != null && !v.loadMoreAdapter.getHasMore())) {
            return;
        }
        if (v.reverseLayout ? dy > 0 : dy < 0) {
            return;
        }
        RecyclerView.LayoutManager manager = v.getLayoutManager();
        int last = -1;
        if (v.layoutType == 2) {
            for (int p : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
        } else {
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (last >= 0 && last >= manager.getItemCount() - 1 - v.visibleThreshold) {
            v.loading = true;
            v.loadMoreListener.onLoadMore();
        }
    }
}
