/*
 * Measures a frame layout to a fixed aspect ratio. With a positive ratio from XML or
 * setAspectRatio, an AspectRatioHelper turns the incoming specs into a width and height. The
 * height is then clamped to optional bounds, and both are passed on as exact specs. Without a
 * positive ratio it measures like a plain FrameLayout.
 */
package com.factory.framework.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import attrs.AttrStyleables;

import viewhelper.AspectRatioHelper;

public class FixAspectRatioFrameLayout extends FrameLayout {
    public int minHeight;
    public int maxHeight;
    public double aspectRatio;
    public AspectRatioHelper ratioMeasurer;

    public FixAspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FixAspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.fixAspectRatio);
        this.aspectRatio = a.getFloat(0, 0f);
        minHeight = a.getDimensionPixelSize(2, -1);// 2--minCalHeight
        maxHeight = a.getDimensionPixelSize(1, -1);// 1--maxCalHeight
        a.recycle();
        // Unset heights read as -1, and any value of 0 or below means no bound. A minimum above a
        // positive maximum makes inflation throw.
        if (maxHeight > 0 && minHeight > maxHeight) {
            throw new IllegalArgumentException("minCalHeight cannot be larger than maxCalHeight");
        }
        // A ratio of 0 or below leaves ratioMeasurer null, which sends onMeasure down the plain
        // path.
        if (aspectRatio > 0) {
            ratioMeasurer = new AspectRatioHelper(aspectRatio);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioMeasurer != null) {
            ratioMeasurer.measure(widthMeasureSpec, heightMeasureSpec);
            int calWidth = ratioMeasurer.getCalculatedWidth();
            int calHeight = ratioMeasurer.getCalculatedHeight();
            // The minimum is applied first, then the maximum. For example, a helper height of 300
            // with a minimum of 400 becomes 400. The check above keeps the two bounds from
            // conflicting.
            if (minHeight > 0 && calHeight < minHeight) {
                calHeight = minHeight;
            }
            if (maxHeight > 0 && calHeight > maxHeight) {
                calHeight = maxHeight;
            }
            // getMode of the EXACTLY constant is EXACTLY itself, so children are measured against
            // these exact sizes; the width is never clamped.
            super.onMeasure(MeasureSpec.makeMeasureSpec(calWidth, MeasureSpec.getMode(MeasureSpec.EXACTLY)), MeasureSpec.makeMeasureSpec(calHeight, MeasureSpec.getMode(MeasureSpec.EXACTLY)));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setAspectRatio(double aspectRatio) {
        // Zero, negative, NaN, infinite or unchanged ratios are ignored, so once a helper exists
        // this setter cannot remove it.
        if (!Double.isInfinite(aspectRatio) && !Double.isNaN(aspectRatio) && this.aspectRatio != aspectRatio && aspectRatio > 0) {
            this.aspectRatio = aspectRatio;
            ratioMeasurer = new AspectRatioHelper(aspectRatio);
            requestLayout();
        }
    }
}
