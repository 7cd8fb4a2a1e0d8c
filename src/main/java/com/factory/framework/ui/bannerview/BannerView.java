package com.factory.framework.ui.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner container; its items are the pages BannerPagerAdapter counts.
 */
public class BannerView extends FrameLayout {
    /**
     * The banner's pages. The field is final, so callers change its contents in place rather than
     * replacing the list.
     */
    public final List<Object> items = new ArrayList<>();

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
