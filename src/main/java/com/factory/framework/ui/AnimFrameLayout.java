/*
 * Gives a whole layout press feedback by playing a zoom-in animation when a touch goes down and a
 * zoom-out animation when it is lifted or cancelled. Both animations are loaded once per instance
 * in the constructors and reused for every touch. The touch result still comes from FrameLayout,
 * so the animations never change which view consumes the event.
 */
package com.factory.framework.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreno.tarot.R;

public class AnimFrameLayout extends FrameLayout {

    public final Animation zoomInAnimation;
    public final Animation zoomOutAnimation;

    public AnimFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Each constructor loads its own copies, so two layouts never share an animation object.
        zoomInAnimation =
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_zoom_in);
        zoomOutAnimation =
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_zoom_out);
    }

    public AnimFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        zoomInAnimation =
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_zoom_in);
        zoomOutAnimation =
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_zoom_out);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The up and cancel cases are reached only if the base class claims the down event, for
        // example when the layout is clickable.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startAnimation(zoomInAnimation);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAnimation(zoomOutAnimation);
                break;
        }

        // Returning the base result keeps clicks and long presses working as usual.
        return super.onTouchEvent(event);
    }

}
