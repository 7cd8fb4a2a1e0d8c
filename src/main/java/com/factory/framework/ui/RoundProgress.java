/*
 * View that draws one anti-aliased circular ring in a color and stroke width read from its
 * attributes, red and 5 pixels when absent.
 */
package com.factory.framework.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import attrs.AttrStyleables;

public class RoundProgress extends View {

    public final Paint paint = new Paint();
    public final int color;
    public final float strokeWidth;

    public RoundProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, AttrStyleables.ROUND_PROGRESS);
        color = ta.getColor(0, Color.RED);
        strokeWidth = ta.getDimension(1, 5);
        ta.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width alone sets both center and radius, so the ring fits a view at least as tall as it
        // is wide; the integer division drops odd pixels, as width 101 gives 50.0.
        final float half = getWidth() / 2;
        float strokeWidth = this.strokeWidth;
        // Pulling the radius in by half the stroke keeps the ring inside the bounds: width 100 and
        // stroke 10 give radius 45, outer edge at 50. The int cast truncates, so 45.5 draws as 45.
        float radius = half - (strokeWidth / 2);

        Paint paint = this.paint;
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(half, half, (int) radius, paint);

    }
}
