/*
 * Gives an image press feedback by playing a zoom-in animation when a touch goes down and a
 * zoom-out animation when it is lifted or cancelled. Both animations are loaded once per instance
 * in the constructors and reused for each touch. The touch result is the plain ImageView result,
 * so the animations leave click handling unchanged.
 */
package com.factory.framework.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.torreno.tarot.R;

/**
 * Extends the platform ImageView instead of the AppCompat one; the annotation silences the lint
 * warning about this.
 */
@SuppressLint("AppCompatCustomView")
public class AnimImageView extends ImageView {

    public final Animation zoomInAnimation;
    public final Animation zoomOutAnimation;

    public AnimImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        zoomInAnimation =
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_zoom_in);
        zoomOutAnimation =
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_zoom_out);
    }

    public AnimImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        zoomInAnimation =
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_zoom_in);
        zoomOutAnimation =
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_zoom_out);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Up and cancel events arrive only if the base class consumed the down event, as when the
        // view is clickable.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startAnimation(zoomInAnimation);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAnimation(zoomOutAnimation);
                break;
        }

        return super.onTouchEvent(event);
    }

}
