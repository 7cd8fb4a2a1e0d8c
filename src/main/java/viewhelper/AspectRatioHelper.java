package viewhelper;

import android.view.View.MeasureSpec;

/**
 * Computes a size from a ratio of height to width: the width comes from the width spec and the
 * height is width * ratio. Only when the width is unspecified and the height is not, the width is
 * derived from the height instead.
 */
public class AspectRatioHelper {
    public final double ratio;
    public int calculatedWidth;
    public int calculatedHeight;

    public AspectRatioHelper(double ratio) {
        this.ratio = ratio;
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // Example: ratio 0.75 and height 120 give width 160. The cast truncates toward zero.
            width = (int) (height / ratio);
        } else {
            // This branch is also taken when both modes are UNSPECIFIED. Example: width 200 at
            // ratio 0.75 gives height 150.
            height = (int) (width * ratio);
        }
        calculatedWidth = width;
        calculatedHeight = height;
    }

    public int getCalculatedWidth() {
        return calculatedWidth;
    }

    public int getCalculatedHeight() {
        return calculatedHeight;
    }
}
