/*
 * FrameLayout panel that writes each measure pass's width and height specs into a
 * MeasureStateHelper built around this view. It ignores visibility changes whenever the helper's
 * panel view already has the requested visibility.
 */
package com.factory.framework.ui.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.wrap.MeasureStateHelper;

public class CommonSwitchPanelFrameLayout extends FrameLayout {
    public final MeasureStateHelper switchHelper = new MeasureStateHelper(this);

    public CommonSwitchPanelFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonSwitchPanelFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public View getPanelView() {
        return this;
    }

    /**
     * Width goes into slot 0 and height into slot 1 before the normal measure runs, so the helper
     * can read the last specs this view was measured with.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // keep the latest measure specs in the helper
        int[] measureSpecs = switchHelper.measureSpecs;
        measureSpecs[0] = widthMeasureSpec;
        measureSpecs[1] = heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setFullScreenActivity(boolean fullScreenActivity) {
    }

    public void setIgnoreRecommendHeight(boolean ignoreRecommendHeight) {
    }

    /**
     * The check reads the helper's panelView, not this view; when they already match,
     * super.setVisibility is skipped, so the call changes nothing.
     */
    @Override
    public void setVisibility(int visibility) {
        if (visibility == switchHelper.panelView.getVisibility()) {
            return;
        }
        super.setVisibility(visibility);
    }
}
