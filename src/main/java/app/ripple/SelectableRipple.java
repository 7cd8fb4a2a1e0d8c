/*
 * Replaces both ripple layers with the theme's borderless selectable-item background when the
 * theme resolves that attribute. Otherwise it falls back to ThemedRipple's per-style selectors,
 * and it inherits every other style getter unchanged.
 */
package app.ripple;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class SelectableRipple extends ThemedRipple {
	public SelectableRipple(int style) {
		super(style);
	}

	public static Drawable getBorderlessBackground(Context context) {
		final TypedValue value = new TypedValue();
		// The last argument true resolves references, so resourceId points at the final drawable;
		// returns null when the theme lacks the attribute.
		if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)) {
			return context.getResources().getDrawable(value.resourceId, context.getTheme());
		} else
			return null;
	}

	@Override
	public final Drawable createRippleForeground(Context context) {
		final Drawable custom = getBorderlessBackground(context);

		if (custom != null)
			return custom;
		else
			return super.createRippleForeground(context);
	}

	@Override
	public final Drawable createRippleBackground(Context context) {
		final Drawable custom = getBorderlessBackground(context);

		if (custom != null)
			return custom;
		else
			return super.createRippleBackground(context);
	}
}
