/*
 * Keeps one helper per activity in a static map so that status-bar state survives repeated
 * lookups. getOrCreate fills a helper with a default config, with opaque black colors, enabled,
 * and both fit flags on. It also captures the window, decor view and content frame. NavBarObserver
 * later reads these fields and stores refreshed info and nav-bar sizes back into them. Static
 * utilities inspect fitsSystemWindows and set a vendor window flag by reflection.
 */
package ui.statusbar;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.drawerlayout.widget.DrawerLayout;

import com.factory.framework.base.BaseToolbarActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * 此类保存每个 Activity 的状态栏状态与窗口视图，可通过{@link StatusBarConfig}对其进行配置。
 */
public final class StatusBarHelper {

	/**
	 * Keyed by activity.toString(), so two activities with equal strings share one helper.
	 */
	public static final HashMap<String, StatusBarHelper> helpers = new HashMap<>();

	public ViewGroup decorView;
	public ViewGroup contentView;

	public StatusBarInfo info;
	public StatusBarConfig config;
	public int navBarHeightValue;
	public int navBarWidthValue;
	public NavBarObserver navObserver;
	public BaseToolbarActivity activity;
	public String key;
	public Window window;
	public boolean fitsSystem;
	public int uiFlag;
	public boolean initialized;

	/**
	 * 判断视图本身或其子视图（包括 DrawerLayout 内部）是否设置了 fitsSystemWindows。
	 */
	public static boolean hasFitsSystemWindowsChild(View parent) {
		// The search checks the parent, then its direct children. It descends only into
		// DrawerLayout children, so a flag on a grandchild under any other container is not found.
		boolean fit = parent.getFitsSystemWindows();
		if (fit) return true;
		if (parent instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) parent;
			int count = group.getChildCount();
			for (int c = 0; c < count; c++) {
				View child = group.getChildAt(c);
				if (child instanceof DrawerLayout) {
					fit = hasFitsSystemWindowsChild(child);
					if (fit) return true;
					continue;
				}
				fit = child.getFitsSystemWindows();
				if (fit) return true;
			}
		}
		return false;
	}

	/**
	 * 按字段名设置 MIUI 窗口的额外标志。
	 */
	@SuppressLint("PrivateApi")
	public static void setMiuiExtraFlag(Window window, String fieldName) {
		if (window != null) {
			@SuppressWarnings("rawtypes")
			Class clazz = window.getClass();
			try {
				int tranceFlag;
				// A failed lookup of the class, field or method throws and is swallowed below, so
				// on platforms without these members the call does nothing.
				Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
				Field field = layoutParams.getField(fieldName);
				// The field is read as a static int; the object argument is ignored for static
				// fields.
				tranceFlag = field.getInt(layoutParams);
				@SuppressWarnings({"rawtypes", "unchecked"})
				Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
				extraFlagField.invoke(window, 0, tranceFlag);
			} catch (Exception ignored) {
			}
		}
	}

	public static StatusBarHelper getOrCreate(BaseToolbarActivity activity) {
		StatusBarHelper helper = helpers.get(activity.toString());
		if (helper == null) {
			helper = new StatusBarHelper();
			helper.navBarHeightValue = 0;
			helper.navBarWidthValue = 0;
			helper.navObserver = null;
			// 此处创建的映射未被保存
			new HashMap<>();
			helper.fitsSystem = false;
			helper.uiFlag = 0;
			helper.initialized = false;

			helper.activity = activity;
			helper.window = activity.getWindow();
			helper.key = activity.toString();

			helper.config = new StatusBarConfig();
			helper.config.mode = 0;
			helper.config.statusColor = 0xFF000000;
			helper.config.navColor = 0xFF000000;
			helper.config.enabled = true;
			helper.config.views = new HashMap<>();
			helper.config.fitsStatusBar = true;
			helper.config.fitsNavBar = true;

			// The content view is the android.R.id.content frame inside the decor view, and
			// NavBarObserver pads it.
			helper.decorView = (ViewGroup) helper.window.getDecorView();
			helper.contentView = (ViewGroup) helper.decorView.findViewById(android.R.id.content);

			helpers.put(activity.toString(), helper);
		}
		return helper;
	}

}
