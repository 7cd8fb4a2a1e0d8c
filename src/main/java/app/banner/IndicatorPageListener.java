/*
 * Copies ViewPager scroll progress into the indicator's position and offset fields, then
 * invalidates the indicator so it redraws at the new place.
 */
package app.banner;

import androidx.viewpager.widget.ViewPager;

import com.factory.framework.ui.bannerview.ViewPagerIndicator;

public final class IndicatorPageListener implements ViewPager.OnPageChangeListener {
    public final ViewPagerIndicator indicator;

    public IndicatorPageListener(ViewPagerIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
        indicator.position = position;
        indicator.offset = positionOffset;
        indicator.invalidate();
    }

    @Override
    public final void onPageSelected(int position) {
        indicator.position = position;
        // A selection has no partial offset, so it is reset to 0 and the indicator rests exactly
        // on the selected page.
        indicator.offset = 0;
        indicator.invalidate();
    }
}
