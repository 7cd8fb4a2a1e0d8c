package platform;

import android.os.Build;

/**
 * The API level of the device the app runs on.
 */
public final class PlatformVersion {
	/**
	 * Read once when the class loads; SDK_INT does not change while the app runs.
	 */
	public static final Integer value = Build.VERSION.SDK_INT;
}
