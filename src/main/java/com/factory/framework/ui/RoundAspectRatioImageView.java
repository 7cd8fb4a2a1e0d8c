/*
 * Image view that can force its measured size to a fixed width-to-height ratio, clamped by
 * optional minimum and maximum heights, and that draws through a RoundViewDelegate for rounded
 * corners. The ratio and height limits come from styled attributes at construction. A positive
 * ratio creates an AspectRatioHelper that onMeasure consults; without one, measurement is left to
 * the base class. draw and onLayout pass each frame and each new size to the delegate.
 */
package com.factory.framework.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import attrs.AttrStyleables;

import viewhelper.RoundViewDelegate;
import viewhelper.AspectRatioHelper;

public class RoundAspectRatioImageView extends AppCompatImageView {

    /**
     * Read from the attributes as 0 when absent; only a positive value gets an AspectRatioHelper.
     */
    public double aspectRatio;
    /**
     * Pixel limits with -1 meaning unset; any value not above 0 disables that bound in onMeasure.
     */
    public int minHeight;
    public int maxHeight;

    public RoundViewDelegate rectHelper;
    public AspectRatioHelper helper;

    public RoundAspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RoundAspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, AttrStyleables.ROUND_ASPECT_RATIO_IMAGE_VIEW);
        aspectRatio = ta.getFloat(0, 0);
        minHeight = ta.getDimensionPixelSize(2, -1);
        maxHeight = ta.getDimensionPixelSize(1, -1);
        ta.recycle();

        // Checked only when a maximum is set: min 200 with max 100 throws, while min 200 with no
        // max passes.
        if (maxHeight > 0 && minHeight > maxHeight) {
            throw new IllegalArgumentException("minCalHeight cannot be larger than maxCalHeight");
        }

        if (aspectRatio > 0) {
            helper = new AspectRatioHelper(aspectRatio);
        }

        rectHelper = new RoundViewDelegate(getContext(), this, attrs);
    }

    @Override
    public final void draw(Canvas c) {
        // The trailing restore pops one canvas state, so it expects rectHelper.draw to have saved
        // one before the base drawing.
        rectHelper.draw(c);
        super.draw(c);
        c.restore();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth();
        int h = getHeight();
        // Gives the delegate the final size after every layout pass.
        rectHelper.onLayoutChanged(w, h);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (helper != null) {
            helper.measure(widthMeasureSpec, heightMeasureSpec);
            int width = helper.getCalculatedWidth();
            int height = helper.getCalculatedHeight();
            // Clamp example: the helper computes 50 with minHeight 80, giving 80; with maxHeight
            // 60 and no minimum, 120 becomes 60. Width is not adjusted to match.
            if (minHeight > 0 && height < minHeight) {
                height = minHeight;
            }
            if (maxHeight > 0 && height > maxHeight) {
                height = maxHeight;
            }
            // Both sizes are passed down as exact specs so the base view takes them as given.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(MeasureSpec.EXACTLY));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(MeasureSpec.EXACTLY));
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 设置宽高比
     * @param ratio 宽高比
     */
    public void setAspectRatio(double ratio) {
        // NaN, infinite, non-positive or unchanged ratios are ignored, so no new helper or layout
        // pass happens; any other value replaces the helper and re-measures.
        if (Double.isInfinite(ratio) || Double.isNaN(ratio)) return;
        if (this.aspectRatio == ratio || ratio <= 0.0) return;
        this.aspectRatio = ratio;
        this.helper = new AspectRatioHelper(ratio);
        requestLayout();
    }

    /**
     * 圆角参数
     * @param corners corners
     */
    public void setCorners(int corners) {
        // Changes only the delegate's field, then invalidates the delegate's view so the next draw
        // uses it; no layout pass is requested.
        RoundViewDelegate rectHelper = this.rectHelper;
        rectHelper.corners = corners;
        rectHelper.view.invalidate();
    }
}
