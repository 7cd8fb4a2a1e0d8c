/*
 * Relative layout that takes its measured size from an AspectRatioHelper whenever a positive ratio
 * is configured in XML or through setAspectRatio. The helper's height is limited by optional
 * minimum and maximum heights, and both values reach RelativeLayout as exact specs. With no
 * positive ratio the incoming specs are used unchanged.
 */
package com.factory.framework.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import attrs.AttrStyleables;

import viewhelper.AspectRatioHelper;

public class FixAspectRatioRelativeLayout extends RelativeLayout {
    public int minHeight;
    public int maxHeight;
    public double aspectRatio;
    public AspectRatioHelper ratioMeasurer;

    public FixAspectRatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FixAspectRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.fixAspectRatio);
        this.aspectRatio = a.getFloat(0, 0f);
        // Index 2 holds the minimum and index 1 the maximum height, as the error message below
        // names them; -1 stands for absent.
        minHeight = a.getDimensionPixelSize(2, -1);
        maxHeight = a.getDimensionPixelSize(1, -1);
        a.recycle();
        // Bounds of 0 or below are ignored; a minimum above a positive maximum throws from the
        // constructor.
        if (maxHeight > 0 && minHeight > maxHeight) {
            throw new IllegalArgumentException("minCalHeight cannot be larger than maxCalHeight");
        }
        // Without a positive ratio no helper is made, and onMeasure uses the parent behaviour.
        if (aspectRatio > 0) {
            ratioMeasurer = new AspectRatioHelper(aspectRatio);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioMeasurer != null) {
            ratioMeasurer.measure(widthMeasureSpec, heightMeasureSpec);
            int width = ratioMeasurer.getCalculatedWidth();
            int height = ratioMeasurer.getCalculatedHeight();
            // Only the height is bounded. For example, helper output of 800 wide by 600 high with
            // a maximum of 450 measures as 800 by 450.
            if (minHeight > 0 && height < minHeight) {
                height = minHeight;
            }
            if (maxHeight > 0 && height > maxHeight) {
                height = maxHeight;
            }
            // getMode on the EXACTLY constant returns EXACTLY, so the layout is forced to exactly
            // these sizes.
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(MeasureSpec.EXACTLY)), MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(MeasureSpec.EXACTLY)));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setAspectRatio(double aspectRatio) {
        // Only finite, positive, changed values are taken; each one replaces the helper and
        // triggers layout.
        if (!Double.isInfinite(aspectRatio) && !Double.isNaN(aspectRatio) && this.aspectRatio != aspectRatio && aspectRatio > 0) {
            this.aspectRatio = aspectRatio;
            ratioMeasurer = new AspectRatioHelper(aspectRatio);
            requestLayout();
        }
    }
}
