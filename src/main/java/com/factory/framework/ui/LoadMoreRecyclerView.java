/*
 * A RecyclerView that records the state a load-more scroll listener needs. It keeps the adapter
 * when that adapter is a LoadMoreAdapter, a listener to call, a visible-item threshold and a
 * loading flag, plus the kind and direction of its layout manager. The constructor registers a
 * LoadMoreScrollListener and passes it this view, which is how it can read these public fields.
 * Only linear, grid and staggered-grid layout managers are accepted.
 */
package com.factory.framework.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import recycler.LoadMoreAdapter;

import widget.LoadMoreScrollListener;
import widget.OnLoadMoreListener;

public class LoadMoreRecyclerView extends RecyclerView {

	public LoadMoreAdapter loadMoreAdapter;
	public OnLoadMoreListener loadMoreListener;

	/**
	 * Zero is the same code that setLayoutManager assigns to a linear layout.
	 */
	public static final int DEFAULT_LAYOUT_TYPE;
	public boolean reverseLayout = false;
	public boolean loading = false;
	public int visibleThreshold = 0;
	public int layoutType;

	static {
		DEFAULT_LAYOUT_TYPE = 0;
	}

	public LoadMoreRecyclerView(Context context, AttributeSet set) {
		this(context, set, 0);
	}

	public LoadMoreRecyclerView(Context context, AttributeSet set, int defStyle) {
		super(context, set, defStyle);
		//使用addOnScrollListener方法添加监听，而不是setOnScrollListener
		addOnScrollListener(new LoadMoreScrollListener(this));
	}

	@Override
	public final void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
	}

	@Override
	public void setAdapter(@Nullable final Adapter adapter) {
		// Any other adapter is still set on the view, but loadMoreAdapter keeps its previous
		// value; null clears it.
		if (adapter == null || LoadMoreAdapter.class.isInstance(adapter)) {
			this.loadMoreAdapter = (LoadMoreAdapter) adapter;
		}

		super.setAdapter(adapter);
	}

	@Override
	public void setLayoutManager(LayoutManager layout) {
		//布局类型：0 线性，1 网格，2 瀑布流
		if (LinearLayoutManager.class.isInstance(layout) && !GridLayoutManager.class.isInstance(layout)) {
			layoutType = 0;
			reverseLayout = ((LinearLayoutManager) layout).getReverseLayout();
		} else if (GridLayoutManager.class.isInstance(layout)) {
			layoutType = 1;
			reverseLayout = ((GridLayoutManager) layout).getReverseLayout();
		} else if (StaggeredGridLayoutManager.class.isInstance(layout)) {
			layoutType = 2;
			reverseLayout = ((StaggeredGridLayoutManager) layout).getReverseLayout();
		} else {
			// Any other manager throws before super.setLayoutManager runs, so the view keeps its
			// old manager. A null layout throws a NullPointerException from getClass.
			throw new IllegalArgumentException("layout[" + layout.getClass().getSimpleName() + "] is not supported");
		}

		super.setLayoutManager(layout);
	}

	@Deprecated
	public void setLoading(boolean isLoading) {
		this.loading = isLoading;
	}


	public void setOnLoadMoreListener(final OnLoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	/**
	 * Stored as given, with no range check.
	 */
	public void setVisibleThreshold(int visibleThreshold) {
		this.visibleThreshold = visibleThreshold;
	}
}
