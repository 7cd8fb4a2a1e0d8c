package viewhelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.UiUtils;
import com.torreno.tarot.R;

/**
 * Draws lines along the chosen edges of a view, configured by the LineDrawHelper attributes of the
 * view's own XML.
 */
public class LineDrawHelper {
    public boolean drawTop;
    public boolean drawBottom;
    public boolean drawLeft;
    public boolean drawRight;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * In edit mode the 1 dp default width is taken as 1 px, so the layout preview needs no UiUtils
     * lookup.
     */
    public void init(Context context, AttributeSet attrs, boolean isInEditMode) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineDrawHelper);
        drawTop = a.getBoolean(R.styleable.LineDrawHelper_dl_drawTop, false);
        drawBottom = a.getBoolean(R.styleable.LineDrawHelper_dl_drawBottom, false);
        drawLeft = a.getBoolean(R.styleable.LineDrawHelper_dl_drawLeft, false);
        drawRight = a.getBoolean(R.styleable.LineDrawHelper_dl_drawRight, false);
        paint.setColor(a.getColor(R.styleable.LineDrawHelper_dl_lineColor, Color.LTGRAY));
        paint.setStrokeWidth(a.getDimension(R.styleable.LineDrawHelper_dl_lineWidth,
                isInEditMode ? 1f : UiUtils.dpToPx(1)));
        // Called after the last read, because the TypedArray is pooled and must not be used once
        // recycled.
        a.recycle();
    }

    /**
     * Lines sit on the view's edges; the scroll offset is added because the canvas is already
     * translated by it (text views scroll their content).
     */
    public void drawLines(View view, Canvas canvas) {
        // Lines are inset by half the stroke so the whole stroke stays inside the view. Example: a
        // 2 px bottom line on a 100 px tall view is drawn at y 99 and covers 98 to 100.
        float half = paint.getStrokeWidth() / 2;
        float l = view.getScrollX();
        float t = view.getScrollY();
        float r = l + view.getWidth();
        float b = t + view.getHeight();
        // Where two chosen edges meet, both lines paint the corner.
        if (drawTop) canvas.drawLine(l, t + half, r, t + half, paint);
        if (drawBottom) canvas.drawLine(l, b - half, r, b - half, paint);
        if (drawLeft) canvas.drawLine(l + half, t, l + half, b, paint);
        if (drawRight) canvas.drawLine(r - half, t, r - half, b, paint);
    }
}
