/*
 * Text view that calls a LineDrawHelper after its draw dispatch, giving the helper the view and
 * canvas. The helper is configured from the XML attributes, and a public flag can skip that step.
 */
package com.factory.framework.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import viewhelper.LineDrawHelper;

public class DrawLineTextview extends AppCompatTextView {

    public final LineDrawHelper drawLineHelper = new LineDrawHelper();

    public boolean drawLineEnabled = true;

    public DrawLineTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Setup happens once here, from the attributes and whether the view runs in the layout
        // preview.
        drawLineHelper.init(context, attrs, isInEditMode());
    }

    public DrawLineTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        drawLineHelper.init(context, attrs, isInEditMode());
    }

    @Override
    public final void dispatchDraw(final Canvas canvas) {
        // The helper is called after super.dispatchDraw, so what it paints is drawn over the
        // view's children.
        super.dispatchDraw(canvas);
        if (drawLineHelper != null && drawLineEnabled)
            drawLineHelper.drawLines(this, canvas);
    }

    /**
     * Changing the flag does not invalidate the view; it applies the next time the view draws.
     */
    public void setDrawLineEnabled(boolean drawLineEnabled) {
        this.drawLineEnabled = drawLineEnabled;
    }
}
