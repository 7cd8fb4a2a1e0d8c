/*
 * Reacts to a settings change by sizing and showing a placeholder view for the navigation bar,
 * then padding the helper's content view to leave room for it. It reads the fit flags, cached bar
 * sizes and views from the shared StatusBarHelper. It also writes a fresh StatusBarInfo and the
 * first nonzero bar sizes back into that helper.
 */
package ui.statusbar;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 监听导航栏设置的变化，并调整导航栏视图和内容视图的边距。
 */
public final class NavBarObserver extends ContentObserver {

	public final StatusBarHelper helper;
	public final View navView;

	public NavBarObserver(StatusBarHelper helper, Handler handler, View navBar) {
		super(handler);
		this.helper = helper;
		this.navView = navBar;
	}

	@Override
	public final void onChange(boolean selfChange) {
		// If either fit flag is off, it hides the placeholder and returns before refreshing info
		// or touching padding.
		if (!helper.config.fitsStatusBar || !helper.config.fitsNavBar) {
			navView.setVisibility(View.GONE);
			return;
		}

		// Info is rebuilt on every change so that orientation and bar sizes match the current
		// configuration.
		helper.info = new StatusBarInfo(helper.activity);
		int bottomOffset = helper.contentView.getPaddingBottom();
		int rightOffset = helper.contentView.getPaddingRight();

		Context context = helper.activity;
		if (context != null && context.getContentResolver() != null) {
			// The key defaults to 0 when absent; only the value 1 hides the placeholder and drops
			// both offsets to 0.
			boolean isNavigationBarMin = (Settings.System.getInt(helper.activity.getContentResolver(), "navigationbar_is_min", 0) == 1);
			if (isNavigationBarMin) {
				navView.setVisibility(View.GONE);
				bottomOffset = 0;
				rightOffset = 0;
			} else {
				// Cached sizes are copied only while still 0, so the first nonzero measurement is
				// kept across later changes.
				if (helper.navBarHeightValue == 0) helper.navBarHeightValue = helper.info.navBarHeight;
				if (helper.navBarWidthValue == 0) helper.navBarWidthValue = helper.info.navBarWidth;
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) navView.getLayoutParams();
				// 底部导航栏的高度
				if (helper.info.isNavigationAtBottom()) {
					// For a bottom bar, such as a phone in portrait with a cached height of 126,
					// the content gets padding (0, top, 0, 126) and the placeholder becomes 126 px
					// tall at the bottom. Otherwise it becomes a strip of the cached width at the
					// end edge.
					bottomOffset = helper.navBarHeightValue;
					params.height = bottomOffset;
					params.gravity = Gravity.BOTTOM;
					rightOffset = 0;
				} else {
					rightOffset = helper.navBarWidthValue;
					params.width = rightOffset;
					params.gravity = Gravity.END;
					bottomOffset = 0;
				}
				navView.setLayoutParams(params);
				navView.setVisibility(View.VISIBLE);
			}
		}
		int topOffset = helper.contentView.getPaddingTop();
		// Left padding is always reset to 0; top padding is kept as it was.
		if (helper.contentView != null) helper.contentView.setPadding(0, topOffset, rightOffset, bottomOffset);
	}
}
