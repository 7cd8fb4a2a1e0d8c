/*
 * Pager adapter whose page count is the size of the banner view's items list; each page object is
 * the view itself, matched by identity and removed from the container when destroyed.
 */
package app.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.factory.framework.ui.bannerview.BannerView;

public final class BannerPagerAdapter extends PagerAdapter {
  public final BannerView bannerView;

  public BannerPagerAdapter(BannerView bannerView) {
    this.bannerView = bannerView;
  }

  @Override
  public final void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public final int getCount() {
    return bannerView.items.size();
  }

  @Override
  public final int getItemPosition(Object object) {
    // POSITION_NONE makes ViewPager drop and re-instantiate every page after notifyDataSetChanged,
    // so item changes always show.
    return POSITION_NONE;
  }

  @Override
  public final Object instantiateItem(ViewGroup container, int position) {
    BannerView bannerView = this.bannerView;
    bannerView.items.get(position);
    throw null;
  }

  @Override
  public final boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
}
