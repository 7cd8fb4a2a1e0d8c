/*
 * Linear layout that lets a LineDrawHelper draw on the canvas after all children are drawn. The
 * helper reads its setup from the inflation attributes, and drawLineEnabled decides whether that
 * pass runs.
 */
package com.factory.framework.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import viewhelper.LineDrawHelper;

public class DrawLineLinearLayout extends LinearLayout {

    public final LineDrawHelper drawLineHelper = new LineDrawHelper();

    public boolean drawLineEnabled = true;

    public DrawLineLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors initialise the helper the same way, from attrs and the edit-mode
        // state.
        drawLineHelper.init(context, attrs, isInEditMode());
    }

    public DrawLineLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        drawLineHelper.init(context, attrs, isInEditMode());
    }

    @Override
    public final void dispatchDraw(final Canvas canvas) {
        // The order matters: children draw first, then the helper, so its drawing overlays them.
        super.dispatchDraw(canvas);
        if (drawLineHelper != null && drawLineEnabled)
            drawLineHelper.drawLines(this, canvas);
    }

    /**
     * Stores the flag only; a redraw must be triggered separately for the change to appear.
     */
    public void setDrawLineEnabled(boolean drawLineEnabled) {
        this.drawLineEnabled = drawLineEnabled;
    }
}
