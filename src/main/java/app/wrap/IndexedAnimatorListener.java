package app.wrap;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.progress.LinearIndeterminateDelegate;

/**
 * An animator listener picked by kind. Kind 6 marks a LinearIndeterminateDelegate's new cycle on
 * every repeat, so the next fraction update changes the segment colour.
 */
public final class IndexedAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public IndexedAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        ((LinearIndeterminateDelegate) target).hasStarted = true;
    }
}
