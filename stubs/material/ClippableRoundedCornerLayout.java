// Stand-in for Material's ClippableRoundedCornerLayout (com.google.android.material.internal, absent
// in Material 1.4.0); members used by the app only.
package material;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that draws its children clipped to a rounded rectangle.
 */
public class ClippableRoundedCornerLayout extends FrameLayout {
    private Path clipPath;

    public ClippableRoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clips to the rectangle left, top, right, bottom with corners of the given radius. */
    public void updateClipBoundsAndCornerRadius(float left, float top, float right, float bottom, float cornerRadius) {
        clipPath = new Path();
        clipPath.addRoundRect(new RectF(left, top, right, bottom), cornerRadius, cornerRadius, Path.Direction.CW);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (clipPath == null) {
            super.dispatchDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
