package styleable;

import com.torreno.tarot.R;

/**
 * The app's styleable arrays read by CompatAppbarLayout and CountDownButton.
 */
public final class AttrStyleables {
    /**
     * The same array as R.styleable.CompatAppbarLayout, so R's index constants apply to it.
     */
    public static final int[] compatAppbar = R.styleable.CompatAppbarLayout;
    public static final int[] CountDownButton = R.styleable.CountDownButton;
}
