// Stand-in for SVGAPlayer's SVGAImageView (com.opensource.svgaplayer, not served); members used by
// the app only.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that shows an SVGAVideoEntity through an SVGADrawable.
 */
public class SVGAImageView extends ImageView {
    /** Anti-aliasing, handed to each new video item. */
    public boolean mAntiAlias = true;
    /** Whether playback starts again after the video item is swapped. */
    public boolean mAutoPlay = true;

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The drawer of the current video item, or null before one is set. */
    public static SVGADrawable getSVGADrawable(SVGAImageView view) {
        Drawable drawable = view.getDrawable();
        return drawable instanceof SVGADrawable ? (SVGADrawable) drawable : null;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        SVGADrawable drawable = new SVGADrawable(videoItem);
        drawable.scaleType = getScaleType();
        setImageDrawable(drawable);
    }

    /** Starts playback; the stand-in's items have no frames, so this only redraws. */
    public void startAnimation() {
        invalidate();
    }

    /** Stops playback; with clear, the current frame is removed too. */
    public void stopAnimation(boolean clear) {
        if (clear) {
            setImageDrawable(null);
        }
    }
}
