/*
 * Linear layout that hands its canvas and size to a RoundViewDelegate created from its attributes,
 * so rounding stays in the delegate and this class only forwards draw and layout events.
 */
package com.factory.framework.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import viewhelper.RoundViewDelegate;

public class RoundLinearLayout extends LinearLayout {

    public final RoundViewDelegate roundHelper;

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        roundHelper = new RoundViewDelegate(getContext(), this, attrs);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        roundHelper = new RoundViewDelegate(getContext(), this, attrs);
    }

    @Override
    public final void draw(Canvas c) {
        // Delegate first, then base drawing, then one restore that assumes the delegate saved the
        // canvas.
        roundHelper.draw(c);
        super.draw(c);
        c.restore();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth();
        int h = getHeight();
        // Reads the size after super.onLayout so the delegate sees the final width and height.
        roundHelper.onLayoutChanged(w, h);
    }

}
