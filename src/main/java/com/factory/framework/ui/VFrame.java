/*
 * Frame layout that takes over touch handling from its children once it has its own click or touch
 * listener: the setters record whether a listener is present and onInterceptTouchEvent returns
 * that flag.
 */
package com.factory.framework.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import viewhelper.TouchEventListener;

public class VFrame extends FrameLayout {

    /**
     * Reflects only the last setOnClickListener or setOnTouchListener call, so clearing either one
     * clears the flag even if the other listener remains.
     */
    public boolean hasListener;

    public VFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            getOnDispatchTouchEventListener();
        } catch (IllegalArgumentException ignore) {
        }

        return super.dispatchTouchEvent(ev);
    }

    public TouchEventListener getOnDispatchTouchEventListener() {
        return null;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // When true, every touch event, including the first down, is taken from the children and
        // handled by this layout.
        return hasListener;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        hasListener = (l != null);
        super.setOnClickListener(l);
    }

    public void setOnDispatchTouchEventListener(TouchEventListener listener) {
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        hasListener = (l != null);
        super.setOnTouchListener(l);
    }
}
