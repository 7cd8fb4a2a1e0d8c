/*
 * Page change listener for a LoopViewPager that turns padded pager positions into real positions
 * before passing events to the helper's listeners. When the pager settles on one of the end
 * placeholder pages, it jumps there without animation to the matching real page. lastOffset tells
 * whether the pager has settled, and lastPosition stops a repeat onPageSelected for the same real
 * page. With no loopAdapter, positions pass through unchanged.
 */
package app.banner;

import androidx.viewpager.widget.ViewPager;

import com.factory.framework.ui.bannerview.LoopViewPager;

public final class PageChangeListenerProxy implements ViewPager.OnPageChangeListener {
  public float lastOffset;

  public float lastPosition;

  public final LoopViewPager helper;

  public PageChangeListenerProxy(final LoopViewPager helper) {
    this.helper = helper;
    // -1 is below any real position, so the first selection is always dispatched.
    lastOffset = -1.0f;
    lastPosition = -1.0f;
  }

  @Override
  public final void onPageScrollStateChanged(final int state) {
    var helper = this.helper;
    if (helper.loopAdapter != null) {
      int currentItem = LoopViewPager.currentItemOf(helper);
      if (state == ViewPager.SCROLL_STATE_IDLE) {
        // Items 0 and count-1 are placeholders; with count 5, idle on item 4 calls
        // setCurrentItem(0, false) because toRealPosition(4) is 0.
        if (currentItem == 0 || currentItem == helper.loopAdapter.getCount() - 1) {
          helper.setCurrentItem(
              helper.loopAdapter.toRealPosition(currentItem),
              false
          );
        }
      }
    }
    final var pageChangeListeners = helper.pageChangeListeners;
    if (pageChangeListeners != null) {
      for (int i = 0, size = pageChangeListeners.size(); i < size; i++) {
        final ViewPager.OnPageChangeListener pageChangeListener =
            pageChangeListeners.get(i);
        if (pageChangeListener != null) {
          pageChangeListener.onPageScrollStateChanged(state);
        }
      }
    }
  }

  @Override
  public final void onPageScrolled(
      final int position,
      final float positionOffset,
      final int positionOffsetPixels
  ) {
    var helper = this.helper;
    if (helper.loopAdapter == null) {
      lastOffset = positionOffset;
      // Without looping, no offset is ever forwarded: past half the page reports as page 0,
      // otherwise as the current position, both with zero offset.
      if (positionOffset > 0.5D) {
        // 非无限循环中强制不显示中间页或者最后一页
        helper.dispatchOnPageScrolled(0, 0.0f, 0);
      } else {
        helper.dispatchOnPageScrolled(position, 0.0f, 0);
      }
      return;
    }
    int realPosition = helper.loopAdapter.toRealPosition(position);
    int lastItem = helper.loopAdapter.getCount() - 1;
    // Two zero offsets in a row mean the pager has come to rest rather than just passing a page
    // boundary.
    if (positionOffset == 0 && lastOffset == 0) {
      // 停在首尾的占位页时跳到对应的真实页
      if (lastItem != 0 && (position == 0 || position == lastItem)) {
        helper.setCurrentItem(realPosition, false);
      }
    }
    lastOffset = positionOffset;
    // Only the last real page is special: for n = 3 that is realPosition 2. Scrolling on from it
    // moves toward the placeholder that shows page 0.
    if (realPosition != helper.loopAdapter.adapter.getCount() - 1) {
      helper.dispatchOnPageScrolled(realPosition, positionOffset, positionOffsetPixels);
      return;
    }
    // An offset of 0.7 from the last page reports page 0 with no offset; 0.3 reports page 2 with
    // no offset.
    if (positionOffset > 0.5D) {
      // 无限循环中强制不显示中间页或者第一页 滑动超过半数直接显示为第一页
      helper.dispatchOnPageScrolled(0, 0.0f, 0);
    } else {
      helper.dispatchOnPageScrolled(realPosition, 0.0f, 0);
    }
  }

  @Override
  public final void onPageSelected(final int position) {
    var helper = this.helper;
    int realPosition = helper.loopAdapter == null ? position : helper.loopAdapter.toRealPosition(position);
    float f = realPosition;
    // The jump from a placeholder selects a second pager position with the same real page (for n =
    // 3, 4 and then 1 both map to 0), so the repeat is dropped.
    if (lastPosition == f) {
      return;
    }
    lastPosition = f;
    final var pageChangeListeners = helper.pageChangeListeners;
    if (pageChangeListeners != null) {

      for (int i = 0, size = pageChangeListeners.size(); i < size; i++) {
        final ViewPager.OnPageChangeListener pageChangeListener =
            pageChangeListeners.get(i);
        if (pageChangeListener != null) {
          pageChangeListener.onPageSelected(realPosition);
        }
      }
    }
  }
}
