// Stand-in for SVGAPlayer's SVGADrawable (com.opensource.svgaplayer, not served); members used by
// the app only.
package com.opensource.svgaplayer;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

/**
 * The drawable an SVGAImageView shows for its video item; the stand-in entity has no frames, so it
 * draws nothing.
 */
public class SVGADrawable extends ColorDrawable {
    public final SVGAVideoEntity videoItem;
    public ImageView.ScaleType scaleType = ImageView.ScaleType.MATRIX;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        super(Color.TRANSPARENT);
        this.videoItem = videoItem;
    }
}
