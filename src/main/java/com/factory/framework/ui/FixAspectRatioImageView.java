/*
 * Image view whose measured size follows a fixed aspect ratio when a positive one is set. An
 * AspectRatioHelper derives width and height from the parent's specs. The height is kept within
 * the optional XML bounds, and the result is forced as exact specs into the normal image
 * measuring. A ratio of 0 or below leaves the usual measuring in place.
 */
package com.factory.framework.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import attrs.AttrStyleables;

import viewhelper.AspectRatioHelper;

public class FixAspectRatioImageView extends AppCompatImageView {
    public int minHeight;
    public int maxHeight;
    public double aspectRatio;
    public AspectRatioHelper ratioMeasurer;

    public FixAspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FixAspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.fixAspectRatio);
        this.aspectRatio = a.getFloat(0, 0f);
        minHeight = a.getDimensionPixelSize(2, -1);// 2--minCalHeight
        maxHeight = a.getDimensionPixelSize(1, -1);// 1--maxCalHeight
        a.recycle();
        // getDimensionPixelSize returned -1 for absent bounds, and bounds of 0 or less are
        // ignored; only a minimum larger than a positive maximum is rejected, from the
        // constructor.
        if (maxHeight > 0 && minHeight > maxHeight) {
            throw new IllegalArgumentException("minCalHeight cannot be larger than maxCalHeight");
        }
        // The helper is created only for a positive ratio, and its presence is what onMeasure
        // tests.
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
            // Clamps only the height. For example, with max 500, a computed 640 is cut to 500
            // while the width stays as the helper gave it, so the ratio is no longer kept.
            if (minHeight > 0 && calHeight < minHeight) {
                calHeight = minHeight;
            }
            if (maxHeight > 0 && calHeight > maxHeight) {
                calHeight = maxHeight;
            }
            // Both specs become EXACTLY, because getMode of that constant returns the same mode.
            super.onMeasure(MeasureSpec.makeMeasureSpec(calWidth, MeasureSpec.getMode(MeasureSpec.EXACTLY)), MeasureSpec.makeMeasureSpec(calHeight, MeasureSpec.getMode(MeasureSpec.EXACTLY)));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setAspectRatio(double aspectRatio) {
        // Accepts only a finite, positive value that differs from the current one, then replaces
        // the helper and asks for a new layout.
        if (!Double.isInfinite(aspectRatio) && !Double.isNaN(aspectRatio) && this.aspectRatio != aspectRatio && aspectRatio > 0) {
            this.aspectRatio = aspectRatio;
            ratioMeasurer = new AspectRatioHelper(aspectRatio);
            requestLayout();
        }
    }
}
