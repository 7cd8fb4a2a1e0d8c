/*
 * Catches any exception thrown by ViewPager's touch interception and returns false, so the touch
 * goes on to the children instead of crashing the app.
 */
package com.factory.framework.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 拦截触摸事件时吞掉ViewPager抛出的异常
 */
public class BugFixViewPager extends ViewPager {

    public BugFixViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        }catch (Exception e) {
            // Returning false means the pager does not intercept this event.
            return false;
        }
    }
}
