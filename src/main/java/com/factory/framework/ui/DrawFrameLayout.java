/*
 * Frame layout that, once its children have drawn, hands itself and the canvas to a LineDrawHelper
 * built from the same inflation attributes. A public flag can switch that extra pass off.
 */
package com.factory.framework.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import viewhelper.LineDrawHelper;

public class DrawFrameLayout extends FrameLayout {

    public final LineDrawHelper drawLineHelper = new LineDrawHelper();

    public boolean drawLineEnabled = true;

    public DrawFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The helper is configured only here, from the XML attributes and the edit-mode state, so
        // it must be created by inflation or with an AttributeSet.
        drawLineHelper.init(context, attrs, isInEditMode());
    }

    public DrawFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        drawLineHelper.init(context, attrs, isInEditMode());
    }

    @Override
    public final void dispatchDraw(final Canvas canvas) {
        // The helper draws after super.dispatchDraw, so its output sits on top of the children.
        super.dispatchDraw(canvas);
        if (drawLineHelper != null && drawLineEnabled)
            drawLineHelper.drawLines(this, canvas);
    }

    /**
     * Only stores the flag and does not invalidate, so the change shows at the next redraw.
     */
    public void setDrawLineEnabled(boolean drawLineEnabled) {
        this.drawLineEnabled = drawLineEnabled;
    }
}
