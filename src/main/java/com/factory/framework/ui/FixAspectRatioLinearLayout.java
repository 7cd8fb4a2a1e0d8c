/*
 * Linear layout that can fix its measured size to an aspect ratio. When the XML or setAspectRatio
 * gives a positive ratio, an AspectRatioHelper computes width and height from the incoming specs.
 * The height is clamped to optional bounds, and both are handed to LinearLayout as exact specs;
 * otherwise the specs pass through untouched.
 */
package com.factory.framework.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import attrs.AttrStyleables;

import viewhelper.AspectRatioHelper;

public class FixAspectRatioLinearLayout extends LinearLayout {
    public int minHeight;
    public int maxHeight;
    public double aspectRatio;
    public AspectRatioHelper ratioMeasurer;

    public FixAspectRatioLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FixAspectRatioLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.fixAspectRatio);
        this.aspectRatio = a.getFloat(0, 0f);
        minHeight = a.getDimensionPixelSize(2, -1);// 2--minCalHeight
        maxHeight = a.getDimensionPixelSize(1, -1);// 1--maxCalHeight
        a.recycle();
        // Absent attributes come back as -1, and any bound of 0 or less is treated as unset; an
        // inverted pair throws and stops inflation.
        if (maxHeight > 0 && minHeight > maxHeight) {
            throw new IllegalArgumentException("minCalHeight cannot be larger than maxCalHeight");
        }
        // A missing ratio reads as 0f and creates no helper.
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
            // The bounds change only the height. For example, a computed 120 with a minimum of 200
            // gives 200, while calWidth is kept.
            if (minHeight > 0 && calHeight < minHeight) {
                calHeight = minHeight;
            }
            if (maxHeight > 0 && calHeight > maxHeight) {
                calHeight = maxHeight;
            }
            // Children of the linear layout are then measured inside these exact sizes; getMode of
            // EXACTLY yields EXACTLY.
            super.onMeasure(MeasureSpec.makeMeasureSpec(calWidth, MeasureSpec.getMode(MeasureSpec.EXACTLY)), MeasureSpec.makeMeasureSpec(calHeight, MeasureSpec.getMode(MeasureSpec.EXACTLY)));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setAspectRatio(double aspectRatio) {
        // Non-finite, non-positive or repeated ratios do nothing, so a ratio cannot be cleared
        // through this method; a new one rebuilds the helper and requests layout.
        if (!Double.isInfinite(aspectRatio) && !Double.isNaN(aspectRatio) && this.aspectRatio != aspectRatio && aspectRatio > 0) {
            this.aspectRatio = aspectRatio;
            ratioMeasurer = new AspectRatioHelper(aspectRatio);
            requestLayout();
        }
    }
}
