/*
 * Supplies title-bar styling for one of two fixed styles: 0, 1, or any other value. Each getter
 * switches on the immutable style field and builds new drawables or color lists on every call.
 * Most getters are final. Only the two ripple factories can be overridden, and SelectableRipple
 * replaces them. Each ripple factory returns a state-list selector that shows a translucent
 * overlay while pressed or focused and a transparent drawable otherwise.
 */
package app.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.torreno.tarot.R;

import com.hjq.bar.ITitleBarStyle;
import com.hjq.bar.SelectorDrawable;

public class ThemedRipple implements ITitleBarStyle {
	/**
	 * Only 0 and 1 have their own branches; every other value, including negatives, takes the
	 * default branch in each getter.
	 */
	public final int style;

	public ThemedRipple(int style) {
		this.style = style;
	}

	@Override
	public final Drawable createBackground(Context context) {
		// Style 0 loads the _black drawable; style 1 and the default branch both load the _white
		// one, resolved against the context's theme.
		switch (style) {
			case 0: return context.getResources().getDrawable(R.drawable.bar_arrows_left_black, context.getTheme());
			case 1: return context.getResources().getDrawable(R.drawable.bar_arrows_left_white, context.getTheme());
			default: return context.getResources().getDrawable(R.drawable.bar_arrows_left_white, context.getTheme());
		}
	}

	@Override
	public final ColorDrawable getBackgroundColor() {
		// The default branch returns ColorDrawable(0), which is fully transparent because the
		// alpha byte is zero.
		switch (style) {
			case 0: return new ColorDrawable(0xFFECECEC);
			case 1: return new ColorDrawable(0xFFFFFFFF);
			default: return new ColorDrawable(0);
		}
	}

	@Override
	public final ColorStateList getTintColor() {
		// Style 1 uses an alpha byte below FF, so the tint is slightly see-through; the default
		// branch is opaque white.
		switch (style) {
			case 0: return ColorStateList.valueOf(0xFF222222);
			case 1: return ColorStateList.valueOf(0xEEFFFFFF);
			default: return ColorStateList.valueOf(0xFFFFFFFF);
		}
	}

	@Override
	public final ColorStateList getDisabledColor() {
		switch (style) {
			case 0: return ColorStateList.valueOf(0xFFA4A4A4);
			case 1: return ColorStateList.valueOf(0xCCFFFFFF);
			default: return ColorStateList.valueOf(0xFFFFFFFF);
		}
	}

	/**
	 * Unlike the other getters, style 0 maps to white and style 1 to black here.
	 */
	@Override
	public final ColorDrawable getMaskColor() {
		switch (style) {
			case 0: return new ColorDrawable(0xFFFFFFFF);
			case 1: return new ColorDrawable(0xFF000000);
			default: return new ColorDrawable(0);
		}
	}

	@Override
	public Drawable createRippleForeground(Context context) {
		// A StateListDrawable uses the first entry whose state set matches. Pressed is therefore
		// checked before focused, and the empty set, which matches everything, must stay last. For
		// example, a view that is both pressed and focused gets mv. If the empty entry came first,
		// no overlay would ever show.
		switch (style) {
			case 0: {
				ColorDrawable no = new ColorDrawable(0);
				// lv and mv hold the same color, so focus and press look identical; they are still
				// separate instances.
				ColorDrawable lv = new ColorDrawable(0x0C000000);
				ColorDrawable mv = new ColorDrawable(0x0C000000);
				StateListDrawable sld = new SelectorDrawable();
				sld.addState(new int[]{android.R.attr.state_pressed}, mv);
				sld.addState(new int[]{android.R.attr.state_focused}, lv);
				sld.addState(new int[]{}, no);
				return sld;
			}
			case 1: {
				ColorDrawable no = new ColorDrawable(0);
				ColorDrawable lv = new ColorDrawable(0x66FFFFFF);
				ColorDrawable mv = new ColorDrawable(0x66FFFFFF);
				StateListDrawable sld = new SelectorDrawable();
				sld.addState(new int[]{android.R.attr.state_pressed}, mv);
				sld.addState(new int[]{android.R.attr.state_focused}, lv);
				sld.addState(new int[]{}, no);
				return sld;
			}
			default: {
				ColorDrawable no = new ColorDrawable(0);
				ColorDrawable lv = new ColorDrawable(0x22000000);
				ColorDrawable mv = new ColorDrawable(0x22000000);
				StateListDrawable sld = new SelectorDrawable();
				sld.addState(new int[]{android.R.attr.state_pressed}, mv);
				sld.addState(new int[]{android.R.attr.state_focused}, lv);
				sld.addState(new int[]{}, no);
				return sld;
			}
		}
	}

	@Override
	public final ColorStateList getIconColor() {
		// Like the tint, only style 0 gets an opaque grey; style 1 is partly transparent white and
		// the default is opaque white.
		switch (style) {
			case 0: return ColorStateList.valueOf(0xFF666666);
			case 1: return ColorStateList.valueOf(0xCCFFFFFF);
			default: return ColorStateList.valueOf(0xFFFFFFFF);
		}
	}

	@Override
	public Drawable createRippleBackground(Context context) {
		// Builds the same selectors as createRippleForeground, but as fresh instances, so the
		// foreground and background never share drawable state.
		switch (style) {
			case 0: {
				ColorDrawable no = new ColorDrawable(0);
				ColorDrawable lv = new ColorDrawable(0x0C000000);
				ColorDrawable mv = new ColorDrawable(0x0C000000);
				StateListDrawable sld = new SelectorDrawable();
				sld.addState(new int[]{android.R.attr.state_pressed}, mv);
				sld.addState(new int[]{android.R.attr.state_focused}, lv);
				sld.addState(new int[]{}, no);
				return sld;
			}
			case 1: {
				ColorDrawable no = new ColorDrawable(0);
				ColorDrawable lv = new ColorDrawable(0x66FFFFFF);
				ColorDrawable mv = new ColorDrawable(0x66FFFFFF);
				StateListDrawable sld = new SelectorDrawable();
				sld.addState(new int[]{android.R.attr.state_pressed}, mv);
				sld.addState(new int[]{android.R.attr.state_focused}, lv);
				sld.addState(new int[]{}, no);
				return sld;
			}
			default: {
				ColorDrawable no = new ColorDrawable(0);
				ColorDrawable lv = new ColorDrawable(0x22000000);
				ColorDrawable mv = new ColorDrawable(0x22000000);
				StateListDrawable sld = new SelectorDrawable();
				sld.addState(new int[]{android.R.attr.state_pressed}, mv);
				sld.addState(new int[]{android.R.attr.state_focused}, lv);
				sld.addState(new int[]{}, no);
				return sld;
			}
		}
	}

}
