package app.progress;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import java.util.ArrayList;
import java.util.List;

/**
 * Animates an indeterminate progress indicator drawn as a number of coloured segments.
 */
public abstract class IndicatorAnimatorDelegate {
    /** The drawable being animated. */
    public Drawable indicator;
    /** One entry per segment. */
    public final List<IndicatorSegment> indicators = new ArrayList<>();

    protected IndicatorAnimatorDelegate(int segmentCount) {
        for (int i = 0; i < segmentCount; i++) {
            indicators.add(new IndicatorSegment());
        }
    }

    /** Stops the animation at once. */
    public abstract void cancel();

    /** Puts the segments back to their starting state. */
    public abstract void reset();

    /** Sets the callback told when the animation has ended. */
    public abstract void setCallback(Animatable2Compat.AnimationCallback callback);

    /** Lets the current cycle finish, then ends the animation. */
    public abstract void startEnd();

    public abstract void start();

    public abstract void clearCallback();
}
