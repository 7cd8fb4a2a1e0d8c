/*
 * Abstract LinearLayout base for panels; its one change from LinearLayout is that getRootView
 * reports the panel itself.
 */
package com.factory.framework.ui.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class BaseChildPanel extends LinearLayout {

    public BaseChildPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseChildPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * View normally walks up to the topmost ancestor here; returning this makes root lookups stop
     * at the panel.
     */
    @Override
    public View getRootView() {
        return this;
    }
}
