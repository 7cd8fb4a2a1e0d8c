/*
 * Material card view measured to an aspect ratio. A positive ratio builds an AspectRatioHelper
 * that turns the parent's specs into a width and height. The height is clamped to optional bounds
 * and both are applied as exact specs. If no positive ratio is set, the card measures normally.
 */
package com.factory.framework.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;

import attrs.AttrStyleables;

import viewhelper.AspectRatioHelper;

public class FixAspectRatioRoundFrameLayout extends MaterialCardView {
    public int minHeight;
    public int maxHeight;
    /**
     * readAttributes, run in every constructor, overwrites this with the XML value, which is 0
     * when the attribute is absent.
     */
    public double aspectRatio = 0.75;
    public AspectRatioHelper ratioMeasurer;

    public FixAspectRatioRoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FixAspectRatioRoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.fixAspectRatio);
        this.aspectRatio = a.getFloat(0, 0f);
        minHeight = a.getDimensionPixelSize(2, -1);// 2--minCalHeight
        maxHeight = a.getDimensionPixelSize(1, -1);// 1--maxCalHeight
        a.recycle();
        // Bounds read as -1 when absent, and values of 0 or less mean no limit; an inverted pair
        // throws during construction.
        if (maxHeight > 0 && minHeight > maxHeight) {
            throw new IllegalArgumentException("minCalHeight cannot be larger than maxCalHeight");
        }
        // A zero or negative ratio means no helper, so measuring falls back to the card's own
        // behaviour.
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
            // The minimum is checked before the maximum. For example, a computed 90 with a minimum
            // of 120 becomes 120; the width stays as computed.
            if (minHeight > 0 && calHeight < minHeight) {
                calHeight = minHeight;
            }
            if (maxHeight > 0 && calHeight > maxHeight) {
                calHeight = maxHeight;
            }
            // The card is measured to exactly these sizes, since getMode of the EXACTLY constant
            // is EXACTLY.
            super.onMeasure(MeasureSpec.makeMeasureSpec(calWidth, MeasureSpec.getMode(MeasureSpec.EXACTLY)), MeasureSpec.makeMeasureSpec(calHeight, MeasureSpec.getMode(MeasureSpec.EXACTLY)));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setAspectRatio(double aspectRatio) {
        // Ignores NaN, infinity, non-positive and unchanged ratios. A helper, once created, is
        // only ever replaced.
        if (!Double.isInfinite(aspectRatio) && !Double.isNaN(aspectRatio) && this.aspectRatio != aspectRatio && aspectRatio > 0) {
            this.aspectRatio = aspectRatio;
            ratioMeasurer = new AspectRatioHelper(aspectRatio);
            requestLayout();
        }
    }
}
