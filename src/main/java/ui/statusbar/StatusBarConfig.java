package ui.statusbar;

import java.util.HashMap;

/**
 * This class is used for configuring {@link StatusBarHelper}.
 * <p>
 * 此类用于配置{@link StatusBarHelper}。
 *
 */
public final class StatusBarConfig implements Cloneable {

	public int mode;

	public int statusColor;

	public int navColor;

	public boolean enabled;

	public HashMap views;

	public boolean fitsStatusBar;
	public boolean fitsNavBar;

	@Override
	public final Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return null;
	}
}
