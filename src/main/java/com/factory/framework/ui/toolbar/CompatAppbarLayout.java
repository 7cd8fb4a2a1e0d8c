/*
 * AppBarLayout that can draw a line along its last pixel row. Whether the line is drawn, and its
 * colour, are read from XML attributes once, in the constructor.
 */
package com.factory.framework.ui.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;
import com.torreno.tarot.R;

import styleable.AttrStyleables;

public class CompatAppbarLayout extends AppBarLayout {
    public final Paint linePaint;
    public int lineColor;
    public boolean drawBottomLine = false;

    public CompatAppbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colour comes from resources by default and is kept when attrs is null.
        lineColor = getResources().getColor(R.color.toolbar_shadow_color);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.compatAppbar);
            // Index 1 of the styleable holds the on/off flag and index 0 the colour. recycle
            // returns the TypedArray so it can be reused.
            drawBottomLine = a.getBoolean(1, drawBottomLine);
            lineColor = a.getColor(0, getResources().getColor(R.color.toolbar_shadow_color));
            a.recycle();
        }
        // The paint is built once from lineColor, so changing lineColor later does not recolour
        // the line. Its default stroke width of 0 draws a hairline.
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (drawBottomLine && linePaint != null) {
            // The line runs along the last pixel row and is drawn after the children so it sits
            // on top of them.
            canvas.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1, linePaint);
        }
    }
}
