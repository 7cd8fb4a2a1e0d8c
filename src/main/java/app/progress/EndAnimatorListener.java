package app.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the end animator finishes, stops the delegate and tells its callback that the animation
 * ended.
 */
public final class EndAnimatorListener extends AnimatorListenerAdapter {
    public final LinearIndeterminateDelegate delegate;

    public EndAnimatorListener(LinearIndeterminateDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        delegate.cancel();
        if (delegate.callback != null) {
            delegate.callback.onAnimationEnd(delegate.indicator);
        }
    }
}
