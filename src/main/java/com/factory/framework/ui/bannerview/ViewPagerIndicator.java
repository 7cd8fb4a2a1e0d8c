/*
 * Row of page dots that draws one normal dot per page and a single selected dot that slides
 * between them by position plus offset. setupWithViewPager reads the page count from the pager's
 * adapter and registers the IndicatorPageListener built with this view. onMeasure sizes the view
 * to exactly the row of dots and onDraw centers the row.
 */
package com.factory.framework.ui.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.banner.IndicatorPageListener;

public class ViewPagerIndicator extends View {

    public Drawable normalDrawable;
    public Drawable selectedDrawable;
    public int dotHeight;
    public int dotWidth;
    public int spacing;

    public int pageCount;
    public int position;
    public float offset = 0;

    public int totalWidth = 0;

    public IndicatorPageListener pageListener;

    public ViewPagerIndicator(Context context) {
        super(context);
        pageListener = new IndicatorPageListener(this);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageListener = new IndicatorPageListener(this);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pageListener = new IndicatorPageListener(this);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pageCount > 1) {
            // Width ignores the incoming specs: 3 pages with dotWidth 10 and spacing 5 give 15 * 3
            // - 5 = 40; no pages give 0.
            totalWidth = (dotWidth + spacing) * pageCount - spacing;
        } else if (pageCount == 1) {
            totalWidth = dotWidth;
        } else {
            totalWidth = 0;
        }
        setMeasuredDimension(totalWidth, dotHeight);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);

        final int deltaX = dotWidth + spacing;
        // Centers the row when the view ends up wider than the dots; totalWidth comes from the
        // last measure.
        int paddingX = (getWidth() - totalWidth) / 2;
        int paddingY = (getHeight() - dotHeight) / 2;

        Drawable dot = normalDrawable;
        // Both drawables must be set before drawing; bounds sit at the origin and each dot is
        // placed by translating the canvas.
        dot.setBounds(0, 0, dotWidth, dotHeight);

        dot = selectedDrawable;
        dot.setBounds(0, 0, dotWidth, dotHeight);

        for (int i = 0; i < pageCount; i++) {
            canvas.save();
            canvas.translate(i * deltaX + paddingX, paddingY);
            normalDrawable.draw(canvas);
            canvas.restore();
        }

        canvas.save();
        // Offset moves the selected dot between neighbours: position 1, offset 0.5 and deltaX 15
        // with no padding put it at 22.5.
        canvas.translate((position + offset) * deltaX + paddingX, paddingY);
        selectedDrawable.draw(canvas);
        canvas.restore();

        canvas.restoreToCount(count);
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // Needs an adapter already set; the count is read once, so later adapter changes need
        // another call. A LoopViewPager returns its inner adapter here, giving the real page
        // count.
        pageCount = viewPager.getAdapter().getCount();

        IndicatorPageListener listener = pageListener;
        // Removing first keeps repeated calls from registering the listener twice.
        viewPager.removeOnPageChangeListener(listener);
        viewPager.addOnPageChangeListener(listener);
        requestLayout();
    }
}
