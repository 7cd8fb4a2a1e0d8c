/*
 * Edit text that passes itself and the canvas to a LineDrawHelper after the normal child drawing
 * pass. The helper is set up from the inflation attributes, and a public flag turns the extra
 * drawing off.
 */
package com.factory.framework.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import viewhelper.LineDrawHelper;

public class DrawLineEditText extends AppCompatEditText {

    public final LineDrawHelper drawLineHelper = new LineDrawHelper();

    public boolean drawLineEnabled = true;

    public DrawLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The helper gets the attributes and isInEditMode() once, at construction; nothing
        // reconfigures it later.
        drawLineHelper.init(context, attrs, isInEditMode());
    }

    public DrawLineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        drawLineHelper.init(context, attrs, isInEditMode());
    }

    @Override
    public final void dispatchDraw(final Canvas canvas) {
        // Because super runs first, anything the helper draws lands above what the text view
        // itself dispatched.
        super.dispatchDraw(canvas);
        if (drawLineHelper != null && drawLineEnabled)
            drawLineHelper.drawLines(this, canvas);
    }

    /**
     * No invalidate call follows, so toggling takes effect on the next draw of the field.
     */
    public void setDrawLineEnabled(boolean drawLineEnabled) {
        this.drawLineEnabled = drawLineEnabled;
    }
}
