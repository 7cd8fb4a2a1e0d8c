/*
 * Drives the indeterminate animation of a linear progress indicator. start lazily builds a
 * repeating animator that sweeps an animation fraction from 0 to 1 every 1800 ms, plus an end
 * animator. It then resets segment colors and runs the repeating animator. startEnd stops the
 * repeat and plays out the rest of the current sweep, while cancel stops only the repeating
 * animator. Four interpolators loaded from resources, a head and a tail for each of two lines, and
 * an optional callback are kept on the instance.
 */
package app.progress;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.Interpolator;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimationUtilsCompat;

import app.wrap.IndexedAnimatorListener;
import app.wrap.IndexedProperty;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;
import com.torreno.tarot.R;

public final class LinearIndeterminateDelegate extends IndicatorAnimatorDelegate {
    public final LinearProgressIndicatorSpec spec;
    public final Interpolator[] interpolators;
    public int segmentIndex;
    public ObjectAnimator animator;
    public ObjectAnimator endAnimator;
    public Animatable2Compat.AnimationCallback callback;

    public float fraction;
    public boolean hasStarted;
    public static final int[] LINE_START_DELAYS =  {533, 567, 850, 750};
    public static final int[] LINE_END_DELAYS =  {1267, 1000, 333, 0};
    public static final IndexedProperty ANIMATION_FRACTION = new IndexedProperty(Float.class, "animationFraction", 8);

    public LinearIndeterminateDelegate(Context context, LinearProgressIndicatorSpec linearProgressIndicatorSpec) {
        super(2);
        this.segmentIndex = 0;
        this.callback = null;
        this.spec = linearProgressIndicatorSpec;
        this.interpolators =
                new Interpolator[] {
                        AnimationUtilsCompat.loadInterpolator(
                                context, R.animator.linear_indeterminate_line1_head_interpolator),
                        AnimationUtilsCompat.loadInterpolator(
                                context, R.animator.linear_indeterminate_line1_tail_interpolator),
                        AnimationUtilsCompat.loadInterpolator(
                                context, R.animator.linear_indeterminate_line2_head_interpolator),
                        AnimationUtilsCompat.loadInterpolator(
                                context, R.animator.linear_indeterminate_line2_tail_interpolator)
                };
    }

    @Override
    public final void cancel() {
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    @Override
    public final void reset() {
        resetIndicators();
    }

    @Override
    public final void setCallback(Animatable2Compat.AnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void startEnd() {
        final ObjectAnimator objectAnimator = this.endAnimator;
        // Nothing happens before start has created the end animator, or while the end animator is
        // already running.
        if (objectAnimator == null || objectAnimator.isRunning()) {
            return;
        }
        // The repeating animator is stopped even when the indicator is hidden and no end animation
        // follows.
        cancel();
        // Finishes the current cycle by animating the remaining fraction up to 1.
        if (this.indicator.isVisible()) {
            this.endAnimator.setFloatValues(fraction, 1.0F);
            // The duration shrinks with the remaining distance so the speed matches the repeating
            // sweep: at fraction 0.25 it runs 0.75 × 1800 = 1350 ms.
            this.endAnimator.setDuration(
                    (long) ((1.0F - fraction) * 1800.0F));
            this.endAnimator.start();
        }
    }

    @Override
    public final void start() {
        // Both animators are created once and reused across later start calls.
        if (this.animator == null) {
            final ObjectAnimator repeating = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0.0F, 1.0F);
            (this.animator = repeating).setDuration(1800L);
            // A null interpolator makes the animator advance linearly over its duration.
            this.animator.setInterpolator(null);
            // It repeats until cancel or startEnd stops it.
            this.animator.setRepeatCount(ValueAnimator.INFINITE);
            this.animator.addListener(new IndexedAnimatorListener(6, this));
        }
        if (this.endAnimator == null) {
            // Only a target value is given here; startEnd sets both endpoints before each run.
            final ObjectAnimator ending = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 1.0F);
            (this.endAnimator = ending).setDuration(1800L);
            this.endAnimator.setInterpolator(null);
            this.endAnimator.addListener(new EndAnimatorListener(this));
        }
        // Segments are reset before the animator starts, so each run begins at segment 0 with the
        // first color.
        this.resetIndicators();
        this.animator.start();
    }

    @Override
    public final void clearCallback() {
        callback = null;
    }

    public final void resetIndicators() {
        // Every segment takes the spec's first indicator color, so indicatorColors must hold at
        // least one entry.
        segmentIndex = 0;
        for (final IndicatorSegment segment : this.indicators) {
            segment.color = spec.indicatorColors[0];
        }
    }
}
