package outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Outline of the largest circle centred in the view's content area (inside the padding).
 */
public class CircleOutlineProvider extends ViewOutlineProvider {
    @Override
    public void getOutline(View view, Outline outline) {
        int w = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int h = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        int side = Math.min(w, h);
        // Example: content 100 by 60 gives side 60, with left offset 20 and top offset 0.
        int left = view.getPaddingLeft() + (w - side) / 2;
        int top = view.getPaddingTop() + (h - side) / 2;
        outline.setOval(left, top, left + side, top + side);
    }
}
