/*
 * Takes a snapshot of display facts for an activity at construction time: orientation, smallest
 * width in dp, status-bar height, and nav-bar height and width. System dimens are looked up by
 * name and rescaled from the system density to the activity's density. A nav bar is counted only
 * when the real display size exceeds the app-visible size. NavBarObserver builds a new instance on
 * each settings change and uses isNavigationAtBottom to pick the placement.
 */
package ui.statusbar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;

import com.factory.framework.base.BaseToolbarActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StatusBarInfo {
	public final float smallestWidthDp;
	public final boolean portrait;
	public final int statusBarHeight;
	public final int navBarHeight;

	public StatusBarInfo(BaseToolbarActivity activity) {
		// Square or undefined orientations count as not portrait, which selects the landscape
		// height name below.
		portrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

		// 获取smallestWidthDp
		DisplayMetrics realDisplayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getRealMetrics(realDisplayMetrics);
		float realWidth = (float) realDisplayMetrics.widthPixels;
		float density = (float) realDisplayMetrics.density;
		// Uses real metrics, which include system bars. For example, 1080x2340 px at density 2.75
		// gives min(392.7, 850.9) = 392.7 dp.
		smallestWidthDp = Math.min(realWidth / density, (float) realDisplayMetrics.heightPixels / density);

		// 获取statusBarHeight
		statusBarHeight = getSystemDimen(activity, "status_bar_height");

		// 计算actionBarHeight（结果未被使用）
		TypedValue tv = new TypedValue();
		activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
		TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());

		// 获取navBarHeight
		navBarHeight =
				hasNavigationBar(activity) ? getSystemDimen(activity, (portrait) ? "navigation_bar_height" : "navigation_bar_height_landscape") : 0;
		// Width uses one resource name in both orientations; it is 0 whenever no bar is detected.
		navBarWidth = hasNavigationBar(activity) ? getSystemDimen(activity, "navigation_bar_width") : 0;

		// This depends only on the height, so a nonzero width alone leaves it false.
		hasNavBar = navBarHeight > 0;

		// 通过系统属性判断是否为刘海屏（结果未被保存）
		boolean hasNotch = false;
		int xiaoMi = 0;
		if ("Xiaomi".equals(Build.MANUFACTURER)) {
			try {
				ClassLoader cl = activity.getClassLoader();
				@SuppressLint("PrivateApi")
				Class<?> SystemProperties = cl.loadClass("android.os.SystemProperties");
				Method method = SystemProperties.getMethod("getInt", String.class, int.class);
				xiaoMi = (Integer) method.invoke(SystemProperties, "ro.miui.notch", 0);
			} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassNotFoundException e) {
			}
		}
		if (xiaoMi == 1) { // Xiaomi Notch 1
			hasNotch = true;
		} else { // Huawei/Oppo/FtFeature Notch
			try {
				ClassLoader cl = activity.getClassLoader();
				Class<?> hwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
				Method method = hwNotchSizeUtil.getMethod("hasNotchInScreen");
				hasNotch = (boolean) method.invoke(hwNotchSizeUtil);
			} catch (Exception ignore) {
				hasNotch = false;
			}
			if (!hasNotch) {
				PackageManager packageManager = activity.getPackageManager();
				//判断是否是OPPO
				boolean isOPPO = packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
				if (!isOPPO) {
					try {
						ClassLoader classLoader = activity.getClassLoader();
						@SuppressLint("PrivateApi")
						Class<?> ftFeature = classLoader.loadClass("android.util.FtFeature");
						Method method = ftFeature.getMethod("isFeatureSupport", int.class);
						hasNotch = (boolean) method.invoke(ftFeature, 0x00000020);
					} catch (Exception ignore) {
						hasNotch = false;
					}
				}
			}
		}
	}

	/**
	 * 获取系统Dimen
	 */
	public static int getSystemDimen(Activity activity, String resName) {
		int screenDimen = 0;
		try {
			// An unknown name yields identifier 0, so the method returns 0.
			int normalResource = activity.getResources().getIdentifier(resName, "dimen", "android");
			if (normalResource > 0) {
				int systemDimenWithDpi = activity.getResources().getDimensionPixelSize(normalResource);
				float systemDpi = Resources.getSystem().getDisplayMetrics().density;
				float currentDpi = activity.getResources().getDisplayMetrics().density;
				// The pixel size is rescaled from the activity's density to the system's. For
				// example, 48 px at activity density 3.0 with system density 2.75 gives round(48 *
				// 2.75 / 3.0) = 44.
				screenDimen = Math.round((float) systemDimenWithDpi * systemDpi / currentDpi);
			}
		} catch (Resources.NotFoundException ignore) {
		}
		return screenDimen;
	}

	public static boolean hasNavigationBar(BaseToolbarActivity activity) {
		ContentResolver cResolver = activity.getContentResolver();
		// Any nonzero value of this global setting forces false before the display is measured.
		int i = Settings.Global.getInt(cResolver, "force_fsg_nav_bar", 0);
		if (i != 0) {
			return false;
		}
		Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		defaultDisplay.getRealMetrics(displayMetrics);
		int heightPixels = displayMetrics.heightPixels;
		int widthPixels = displayMetrics.widthPixels;
		DisplayMetrics displayMetrics1 = new DisplayMetrics();
		defaultDisplay.getMetrics(displayMetrics1);
		int heightPixels1 = displayMetrics1.heightPixels;
		int widthPixels1 = displayMetrics1.widthPixels;
		// True when the visible area is smaller than the real display on either axis. For example,
		// a real size of 1080x2400 against a visible 1080x2274 differs by 126 px in height.
		return widthPixels - widthPixels1 > 0 || heightPixels - heightPixels1 > 0;
	}

	public final int navBarWidth;
	public final boolean hasNavBar;

	/**
	 * @return 设备为平板或处于竖屏时返回 true
	 */
	public final boolean isNavigationAtBottom() {
		// A smallest width of 600 dp or more means bottom placement in any orientation; below
		// that, only portrait does.
		return smallestWidthDp >= 600f || portrait;
	}
}
