package tarot.data;

import com.torreno.tarot.R;

/**
 * The ShadowLayout styleable, shared by ShadowImageView and com.torreno.tarot.common.ShadowLayout.
 */
public final class ShadowLayoutStyleable {
    /**
     * The same array as R.styleable.ShadowLayout, so its R index constants match it.
     */
    public static final int[] STYLEABLE = R.styleable.ShadowLayout;
}
