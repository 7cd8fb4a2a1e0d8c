/*
 * Resolves optional platform members once, at class load, by reflection. Any member not found
 * stays null, or 0 for the flag, and no exception escapes.
 */
package ui.statusbar;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏图标亮色模式反射组件
 */
public abstract class StatusBarReflect {

	public static final Method darkIconMethod;

	public static final Field statusBarColorField;

	public static final int lightStatusBarFlag;

	static {
		// 仅检测 int 版本是否存在，结果不保存
		try {
			Class[] types = new Class[]{int.class};
			Activity.class.getMethod("setStatusBarDarkIcon", types);
		} catch (NoSuchMethodException e) {
		}

		// 查找失败时保持为 null 或 0
		Method method = null;
		try {
			Class[] types = new Class[]{boolean.class};
			// Null unless Activity exposes a public setStatusBarDarkIcon(boolean).
			method = Activity.class.getMethod("setStatusBarDarkIcon", types);
		} catch (NoSuchMethodException e) {
		}
		darkIconMethod = method;

		Field field = null;
		try {
			field = WindowManager.LayoutParams.class.getField("statusBarColor");
		} catch (NoSuchFieldException e) {
		}
		statusBarColorField = field;

		int flag = 0;
		try {
			Field fields = View.class.getField("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR");
			// The constant is static, so getInt takes null; the flag stays 0 when the field is
			// missing or inaccessible.
			flag = fields.getInt(null);
		} catch (NoSuchFieldException | IllegalAccessException e) {
		}
		lightStatusBarFlag = flag;
	}

}
