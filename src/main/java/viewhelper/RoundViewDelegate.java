package viewhelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.torreno.tarot.R;

/**
 * Clips a view's drawing to a rectangle whose selected corners are rounded by rectRadius. The view
 * calls draw(canvas) before its own drawing and canvas.restore() after it.
 */
public class RoundViewDelegate {
    public static final int TOP_LEFT = 1;
    public static final int TOP_RIGHT = 2;
    public static final int BOTTOM_LEFT = 4;
    public static final int BOTTOM_RIGHT = 8;

    public final View view;
    public float rectRadius;
    public int corners;

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float[] radii = new float[8];

    public RoundViewDelegate(Context context, View view, AttributeSet attrs) {
        this.view = view;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundViewDelegate);
        rectRadius = a.getDimension(R.styleable.RoundViewDelegate_rectRadius, 0f);
        // By default all four corners are rounded. Flags combine: TOP_LEFT | BOTTOM_RIGHT is 9.
        corners = a.getInt(R.styleable.RoundViewDelegate_corners,
                TOP_LEFT | TOP_RIGHT | BOTTOM_LEFT | BOTTOM_RIGHT);
        a.recycle();
    }

    public void onLayoutChanged(int w, int h) {
        rect.set(0, 0, w, h);
    }

    /**
     * Saves the canvas once and clips it; the radius and corners are read on every call, so a
     * setter followed by invalidate() shows at the next draw.
     */
    public void draw(Canvas canvas) {
        // Saved even when nothing gets clipped, so the caller's single restore() always has a save
        // to match.
        canvas.save();
        // rect stays empty until onLayoutChanged gives it a size.
        if (rectRadius <= 0 || corners == 0 || rect.isEmpty()) {
            return;
        }
        // radii holds x,y pairs clockwise from the top-left, the order addRoundRect expects. So
        // bottom-right takes index 4, before bottom-left at 6.
        setCorner(0, TOP_LEFT);
        setCorner(2, TOP_RIGHT);
        setCorner(4, BOTTOM_RIGHT);
        setCorner(6, BOTTOM_LEFT);
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.clipPath(path);
    }

    private void setCorner(int index, int flag) {
        float r = (corners & flag) != 0 ? rectRadius : 0f;
        radii[index] = r;
        radii[index + 1] = r;
    }
}
