package res;

import com.torreno.tarot.R;

/**
 * The app's styleable arrays read by RoundLineFrameLayout, GradientRoundProgress, GradientTextView
 * and RoundAspectFrameLayout.
 */
public final class AttrStyleables {
    /**
     * The same array objects as in R, not copies, reachable through res.
     */
    public static final int[] RoundLineFrameLayout = R.styleable.RoundLineFrameLayout;
    public static final int[] GradientRoundProgress = R.styleable.GradientRoundProgress;
    public static final int[] GradientTextView = R.styleable.GradientTextView;
    public static final int[] RoundAspectFrameLayout = R.styleable.RoundAspectFrameLayout;
}
