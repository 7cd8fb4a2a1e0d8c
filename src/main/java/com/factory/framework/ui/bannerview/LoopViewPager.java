/*
 * ViewPager that works with a LoopPagerAdapter-wrapped adapter while callers keep using real page
 * indexes. setAdapter wraps the given adapter and getAdapter unwraps it; setCurrentItem adds one
 * to a real index and getCurrentItem converts the raw index back through the wrapper. Listeners
 * added by callers are held in pageChangeListeners rather than on the base pager, whose own
 * listener is the PageChangeListenerProxy given this pager. The rawItem flag marks the base
 * pager's key and accessibility paging so those raw indexes pass through unshifted.
 */
package com.factory.framework.ui.bannerview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.banner.LoopPagerAdapter;
import app.banner.PageChangeListenerProxy;

/**
 * 为了实现无限循环的效果
 * 需要手动处理好index
 * adapter用wrapper包裹实际的数据源大小和需要的大小
 */
public class LoopViewPager extends ViewPager {
    public static final int DEFAULT_INDEX = 0;

    //拦截OnPageChangeListener
    public ArrayList<OnPageChangeListener> pageChangeListeners;
    /**
     * Null when no adapter is set; getCurrentItem then reports 0.
     */
    public LoopPagerAdapter loopAdapter;
    // Set while the base pager pages by key or accessibility action, which pass its own raw index.
    private boolean rawItem;

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Goes to super directly because the override below only stores listeners in the local
        // list.
        super.addOnPageChangeListener(new PageChangeListenerProxy(this));
    }

    // 供外部读取未经转换的当前页
    public static int currentItemOf(LoopViewPager pager) {
        return pager.superCurrentItem();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        loopAdapter = (adapter == null ? null : new LoopPagerAdapter(adapter));
        super.setAdapter(loopAdapter);

        // Moves to real page 0, raw index 1, without animation each time an adapter is set.
        setCurrentItem(DEFAULT_INDEX, false);
    }

    @Override
    public PagerAdapter getAdapter() {
        // Returns the caller's adapter, not the wrapper, so counts read from it are real page
        // counts.
        return loopAdapter == null ? null : loopAdapter.adapter;
    }

    @Override
    public final void setCurrentItem(int item, boolean smoothScroll) {
        // Real index 2 becomes raw 3; during key or accessibility paging the index is already raw
        // and passes through as is.
        super.setCurrentItem(rawItem ? item : item + 1, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Unlike the two-argument form, this one always scrolls smoothly.
        super.setCurrentItem(rawItem ? item : item + 1, true);
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        // The finally block clears the flag even when the base call throws, so later calls are
        // shifted again.
        rawItem = true;
        try {
            return super.executeKeyEvent(event);
        } finally {
            rawItem = false;
        }
    }

    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {
        rawItem = true;
        try {
            return super.performAccessibilityAction(action, arguments);
        } finally {
            rawItem = false;
        }
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Removing first keeps the same listener from being added twice; earlier listeners stay
        // registered instead of being replaced.
        removeOnPageChangeListener(listener);
        addOnPageChangeListener(listener);
    }

    @Override
    public final void addOnPageChangeListener(OnPageChangeListener listener) {
        if (pageChangeListeners == null) {
            pageChangeListeners = new ArrayList<>();
        }
        pageChangeListeners.add(listener);
    }

    @Override
    public final void clearOnPageChangeListeners() {
        if (pageChangeListeners != null) {
            pageChangeListeners.clear();
        }
    }

    @Override
    public final void removeOnPageChangeListener(OnPageChangeListener listener) {
        if (pageChangeListeners != null) {
            pageChangeListeners.remove(listener);
        }
    }

    public final void dispatchOnPageScrolled(int position, float offset, int offsetPixels) {
        if (pageChangeListeners != null) {
            // Null entries are skipped; the size is read once before the loop.
            for (int i = 0, size = pageChangeListeners.size(); i < size; i++) {
                OnPageChangeListener listener = pageChangeListeners.get(i);
                if (listener != null) {
                    listener.onPageScrolled(position, offset, offsetPixels);
                }
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the incoming width or height size is 0, as with an unspecified spec, the first
        // child's measured size becomes an exact spec: a child measuring 180 high makes the pager
        // 180 high.
        if (getChildCount() > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            View child = getChildAt(0);
            child.measure(widthMeasureSpec, heightMeasureSpec);
            if (width == -2 || width == 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY);
            }

            if (height == -2 || height == 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public int getCurrentItem() {
        // The raw index from the base pager is mapped back through toRealPosition.
        return loopAdapter == null ? 0 : loopAdapter.toRealPosition(super.getCurrentItem());
    }

    /**
     * Reaches the base getCurrentItem, which the override above hides; currentItemOf uses it.
     */
    private int superCurrentItem() {
        return super.getCurrentItem();
    }
}
