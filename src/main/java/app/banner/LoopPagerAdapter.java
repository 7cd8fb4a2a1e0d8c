/*
 * Wraps a PagerAdapter so that, with more than one real page, the pager sees one extra page at
 * each end: n real pages become positions 0 to n+1. toRealPosition maps them back, so position 0
 * shows the last real page and n+1 the first. The views for positions 1 and n are parked in
 * destroyedItems instead of being destroyed and are handed back when the same position is
 * instantiated again. The remaining calls go straight to the wrapped adapter.
 */
package app.banner;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

@SuppressWarnings("rawtypes")
public final class LoopPagerAdapter extends PagerAdapter {
  public final PagerAdapter adapter;

  /**
   * Keyed by pager position, not real position; filled only by destroyItem and emptied by
   * instantiateItem or notifyDataSetChanged.
   */
  public SparseArray destroyedItems;

  public LoopPagerAdapter(final PagerAdapter adapter) {
    this.destroyedItems = new SparseArray<Object>();
    this.adapter = adapter;
  }

  public final int toRealPosition(final int position) {
    int totalCount = adapter.getCount();
    // With zero or one page no padding pages exist, so every position maps to 0.
    if (totalCount <= 1) {
      return 0;
    }
    // Adding totalCount keeps position 0 non-negative. For n = 3 (count 5): 0 gives 2, 1 gives 0,
    // 3 gives 2, 4 gives 0.
    return (position - 1 + totalCount) % totalCount;
  }

  @Override
  public final void destroyItem(
      final ViewGroup container,
      final int position,
      final Object object
  ) {
    final var adapter = this.adapter;
    int c = adapter.getCount();
    // c is the real count n, so positions 1 and n are the first and last real pages; for n = 3
    // that is positions 1 and 3.
    if (position == 1 || position == c) {
      // 对于第一页或者最后一页的销毁, 我们
      // 将其存起来, 在实例化时直接返回
      destroyedItems.put(position, object);
      return;
    }
    adapter.destroyItem(container, toRealPosition(position), object);
  }

  @Override
  public final void finishUpdate(final ViewGroup container) {
    this.adapter.finishUpdate(container);
  }

  @Override
  public final int getCount() {
    int count = this.adapter.getCount();
    if (count > 1) {
      // Two extra pages, one placeholder at each end; a single page is not looped.
      return count + 2;
    }
    return count;
  }

  @Override
  public final Object instantiateItem(
      final ViewGroup container,
      final int position
  ) {
    int realPosition = toRealPosition(position);
    // 对于第一页或最后一页的视图实例化, 我们
    // 取出存起来的视图后将其删除, 保证下次不会重复返回
    var item = destroyedItems.get(position);
    if (item != null) {
      destroyedItems.remove(position);
      return item;
    }
    // 不是预置的 destroyedItem 则走适配器
    return adapter.instantiateItem(container, realPosition);
  }

  @Override
  public final boolean isViewFromObject(final View view, final Object object) {
    return this.adapter.isViewFromObject(view, object);
  }

  @Override
  public final void notifyDataSetChanged() {
    // A fresh map drops parked views so that, after a data change, pages are built again by the
    // wrapped adapter.
    destroyedItems = new SparseArray<Object>();
    super.notifyDataSetChanged();
  }

  @Override
  public final void restoreState(final Parcelable state, final ClassLoader loader) {
    this.adapter.restoreState(state, loader);
  }

  @Override
  public final Parcelable saveState() {
    return this.adapter.saveState();
  }

  @Override
  public final void setPrimaryItem(
      final ViewGroup container,
      final int position,
      final Object object
  ) {
    this.adapter.setPrimaryItem(container, position, object);
  }

  @Override
  public final void startUpdate(final ViewGroup container) {
    this.adapter.startUpdate(container);
  }
}
