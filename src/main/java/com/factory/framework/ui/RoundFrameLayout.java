/*
 * Frame layout whose drawing is wrapped by a RoundViewDelegate built from the same attributes.
 * draw lets the delegate act on the canvas before the children are drawn and restores afterward,
 * onLayout reports each new size, and the setters change the delegate's radius or corners and
 * redraw.
 */
package com.factory.framework.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import viewhelper.RoundViewDelegate;

public class RoundFrameLayout extends FrameLayout {

    public final RoundViewDelegate roundHelper;

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        roundHelper = new RoundViewDelegate(getContext(), this, attrs);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        roundHelper = new RoundViewDelegate(getContext(), this, attrs);
    }

    @Override
    public final void draw(Canvas c) {
        // The restore after super.draw expects one canvas save from the delegate's draw.
        roundHelper.draw(c);
        super.draw(c);
        c.restore();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth();
        int h = getHeight();
        roundHelper.onLayoutChanged(w, h);
    }

    public void setRectAdius(float rectAdius){
        RoundViewDelegate roundHelper = this.roundHelper;
        // No layout pass is requested; only a redraw.
        roundHelper.rectRadius = rectAdius;
        roundHelper.view.invalidate();
    }

    public void setCorners(int corners) {
        RoundViewDelegate roundHelper = this.roundHelper;
        roundHelper.corners = corners;
        roundHelper.view.invalidate();
    }
}
