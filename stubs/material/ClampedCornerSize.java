// Stand-in for Material's ClampedCornerSize (com.google.android.material.shape, absent in Material
// 1.4.0); members used by the app only.
package material;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.google.android.material.shape.CornerSize;

/**
 * A corner size of a fixed number of pixels, but never more than half the shorter side of the
 * bounds (Material 1.4.0 lacks its own ClampedCornerSize).
 */
public final class ClampedCornerSize implements CornerSize {
	private final float target;

	public ClampedCornerSize(final float target) {
		this.target = target;
	}

	@Override
	public float getCornerSize(@NonNull final RectF bounds) {
		return Math.min(target, Math.min(bounds.width() / 2, bounds.height() / 2));
	}
}
