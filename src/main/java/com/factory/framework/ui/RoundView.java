/*
 * Plain view given rounded drawing by a RoundViewDelegate built from its attributes. Each draw
 * runs the delegate, the base drawing and then one canvas restore; each layout passes the new
 * size, and the setters change radius or corners and invalidate.
 */
package com.factory.framework.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import viewhelper.RoundViewDelegate;

public class RoundView extends View {

    public final RoundViewDelegate roundHelper;

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        roundHelper = new RoundViewDelegate(getContext(), this, attrs);
    }

    public RoundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        roundHelper = new RoundViewDelegate(getContext(), this, attrs);
    }

    @Override
    public final void draw(Canvas c) {
        // Order matters: delegate, base draw, then restore of the state the delegate is expected
        // to have saved.
        roundHelper.draw(c);
        super.draw(c);
        c.restore();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth();
        int h = getHeight();
        // Uses getWidth and getHeight after the base layout rather than the passed bounds.
        roundHelper.onLayoutChanged(w, h);
    }

    /**
     * 设置圆角半径
     *
     * @param rectAdius radius
     */
    public void setRectAdius(float rectAdius){
        RoundViewDelegate roundHelper = this.roundHelper;
        roundHelper.rectRadius = rectAdius;
        roundHelper.view.invalidate();
    }

    /**
     * 设置圆角
     *
     * @param corners corner
     */
    public void setCorners(int corners) {
        RoundViewDelegate roundHelper = this.roundHelper;
        // Sets the delegate's field directly and redraws without a new layout.
        roundHelper.corners = corners;
        roundHelper.view.invalidate();
    }
}
