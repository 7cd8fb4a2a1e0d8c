/*
 * Text view whose measured size can follow an aspect ratio. With a positive ratio, an
 * AspectRatioHelper derives width and height from the incoming specs. The height is clamped to
 * optional bounds, and the pair is passed as exact specs to the normal text measuring. With no
 * positive ratio the specs are passed through as given.
 */
package com.factory.framework.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import attrs.AttrStyleables;

import viewhelper.AspectRatioHelper;

public class FixAspectRatioTextView extends AppCompatTextView {
    public int minHeight;
    public int maxHeight;
    public double aspectRatio;
    public AspectRatioHelper ratioMeasurer;

    public FixAspectRatioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FixAspectRatioTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.fixAspectRatio);
        this.aspectRatio = a.getFloat(0, 0f);
        minHeight = a.getDimensionPixelSize(2, -1);// 2--minCalHeight
        maxHeight = a.getDimensionPixelSize(1, -1);// 1--maxCalHeight
        a.recycle();
        // Absent bounds are -1, and anything 0 or less is no bound; only a minimum larger than a
        // positive maximum is refused, by throwing.
        if (maxHeight > 0 && minHeight > maxHeight) {
            throw new IllegalArgumentException("minCalHeight cannot be larger than maxCalHeight");
        }
        // The XML ratio defaults to 0f, which creates no helper.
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
            // Height only. For example, a computed 30 with a minimum of 48 becomes 48, which can
            // change the ratio since calWidth is left as computed.
            if (minHeight > 0 && calHeight < minHeight) {
                calHeight = minHeight;
            }
            if (maxHeight > 0 && calHeight > maxHeight) {
                calHeight = maxHeight;
            }
            // The text is then laid out inside exact sizes; getMode of EXACTLY is EXACTLY.
            super.onMeasure(MeasureSpec.makeMeasureSpec(calWidth, MeasureSpec.getMode(MeasureSpec.EXACTLY)), MeasureSpec.makeMeasureSpec(calHeight, MeasureSpec.getMode(MeasureSpec.EXACTLY)));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setAspectRatio(double aspectRatio) {
        // Only a finite, positive, different ratio replaces the helper and requests layout.
        if (!Double.isInfinite(aspectRatio) && !Double.isNaN(aspectRatio) && this.aspectRatio != aspectRatio && aspectRatio > 0) {
            this.aspectRatio = aspectRatio;
            ratioMeasurer = new AspectRatioHelper(aspectRatio);
            requestLayout();
        }
    }
}
