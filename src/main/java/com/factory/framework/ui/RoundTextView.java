/*
 * Text view whose drawing passes through a RoundViewDelegate created from its attributes. draw and
 * onLayout forward the canvas and the final size, and the two setters change the delegate's radius
 * or corners then ask for a redraw.
 */
package com.factory.framework.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import viewhelper.RoundViewDelegate;

public class RoundTextView extends AppCompatTextView {

    public final RoundViewDelegate roundHelper;

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        roundHelper = new RoundViewDelegate(getContext(), this, attrs);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        roundHelper = new RoundViewDelegate(getContext(), this, attrs);
    }

    @Override
    public final void draw(Canvas c) {
        // Delegate draw comes before the text, and the closing restore expects it to have saved
        // the canvas once.
        roundHelper.draw(c);
        super.draw(c);
        c.restore();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth();
        int h = getHeight();
        // Called after super.onLayout so the delegate receives the laid-out width and height.
        roundHelper.onLayoutChanged(w, h);
    }

    /**
     * 设置圆角半径
     *
     * @param rectAdius rectRadius
     */
    public void setRectAdius(float rectAdius) {
        RoundViewDelegate roundHelper = this.roundHelper;
        // Only a redraw follows, so the text's measured size does not change with the radius.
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
        roundHelper.corners = corners;
        roundHelper.view.invalidate();
    }
}
