/*
 * A frame layout that can size itself to an aspect ratio and round its corners. Both constructors
 * call readAttributes after super. It builds the corner delegate and, when the ratio is positive,
 * an AspectRatioHelper. onMeasure lets that helper compute the size, clamps the height between an
 * optional minimum and maximum, and measures children at exactly that size. Each layout passes the
 * new size to the delegate, and draw wraps normal drawing between the delegate's draw and a canvas
 * restore.
 */
package com.factory.framework.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import res.AttrStyleables;

import viewhelper.AspectRatioHelper;
import viewhelper.RoundViewDelegate;

public class RoundAspectFrameLayout extends FrameLayout {
    public RoundViewDelegate delegate;
    public double aspectRatio;
    public int minCalHeight;
    public int maxCalHeight;
    public AspectRatioHelper aspectHelper;

    public RoundAspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public RoundAspectFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    public final void readAttributes(AttributeSet attrs) {
        delegate = new RoundViewDelegate(getContext(), this, attrs);

        final TypedArray a = getContext().obtainStyledAttributes(attrs, AttrStyleables.RoundAspectFrameLayout);

        this.aspectRatio = a.getFloat(0, 0.0f);
        this.minCalHeight = a.getDimensionPixelSize(2, -1);
        // A value of -1 marks an unset limit, and the limits are applied only when greater than
        // zero.
        this.maxCalHeight = a.getDimensionPixelSize(1, -1);

        a.recycle();

        // Checked only when a maximum is set: min 300 with max 200 throws, while min 300 with no
        // max is allowed.
        if (this.maxCalHeight > 0 && this.minCalHeight > this.maxCalHeight) {
            throw new IllegalArgumentException("minCalHeight cannot be larger than maxCalHeight");
        }

        // With a ratio of 0, meaning the attribute is absent, no helper exists and onMeasure
        // measures as a plain FrameLayout.
        if (this.aspectRatio > 0) {
            this.aspectHelper = new AspectRatioHelper(this.aspectRatio);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after the children are placed, so the delegate works from the final width and
        // height.
        this.delegate.onLayoutChanged(getWidth(), getHeight());
    }

    public void setAspectRatio(double ratio) {
        // Infinite, NaN, non-positive and unchanged ratios are ignored, so this method can replace
        // a ratio but not remove it.
        if (!Double.isInfinite(ratio) && !Double.isNaN(ratio) && this.aspectRatio != ratio && ratio > 0) {
            this.aspectRatio = ratio;
            this.aspectHelper = new AspectRatioHelper(ratio);
            requestLayout();
        }
    }

    public void setCorners(int corners) {
        // Writes straight into the delegate and invalidates its view so it repaints with the new
        // corners.
        this.delegate.corners = corners;
        this.delegate.view.invalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.aspectHelper != null) {
            this.aspectHelper.measure(widthMeasureSpec, heightMeasureSpec);
            final int width = this.aspectHelper.getCalculatedWidth();
            int height = this.aspectHelper.getCalculatedHeight();

            // Example: a helper height of 150 with min 200 and max 400 becomes 200, and 500
            // becomes 400. The width is not adjusted, so clamping changes the shape.
            if (this.minCalHeight > 0 && height < this.minCalHeight) {
                height = this.minCalHeight;
            }

            if (this.maxCalHeight > 0 && height > this.maxCalHeight) {
                height = this.maxCalHeight;
            }

            // getMode(EXACTLY) yields EXACTLY, so both specs force the computed size.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.getMode(View.MeasureSpec.EXACTLY));
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.getMode(View.MeasureSpec.EXACTLY));

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    @Override
    public final void draw(final Canvas canvas) {
        // 由代理保存并裁剪画布，绘制后恢复
        delegate.draw(canvas);
        super.draw(canvas);
        // Balances the save made inside delegate.draw; removing it leaves the clip active for later
        // drawing.
        canvas.restore();
    }
}
