package attrs;

import com.torreno.tarot.R;

/**
 * The app's styleable arrays read by the aspect-ratio views, RoundProgress and FlowTagLayout.
 */
public final class AttrStyleables {
    public static final int[] ROUND_PROGRESS = R.styleable.RoundProgress;
    public static final int[] fixAspectRatio = R.styleable.FixAspectRatio;
    public static final int[] flowTagLayout = R.styleable.FlowTagLayout;
    public static final int[] ROUND_ASPECT_RATIO_IMAGE_VIEW = R.styleable.RoundAspectRatioImageView;
}
