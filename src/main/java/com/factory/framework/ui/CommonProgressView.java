/*
 * Shows a loading indicator with a message line and two images that rotate continuously in
 * opposite directions. The constructors inflate the layout into this view and start both
 * animations at once, and detaching from the window cancels them. Nothing here starts them again
 * after a detach.
 */
package com.factory.framework.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreno.tarot.R;

public class CommonProgressView extends FrameLayout {
    public TextView messageView;

    public ObjectAnimator innerAnimator;
    public ObjectAnimator outerAnimator;

    public CommonProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CommonProgressView(@NonNull Context context, @Nullable AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        // attachToRoot is true, so the inflated views become children of this layout and
        // findViewById on this view finds them.
        LayoutInflater.from(context).inflate(R.layout.layout_progress_bar_view, this, true);
        messageView = findViewById(R.id.text_message);

        ImageView imageView = findViewById(R.id.innerIv);
        // 0 to 360 degrees over 4000 ms with a linear interpolator is a steady 90 degrees per
        // second, clockwise.
        innerAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0 , 360);
        innerAnimator.setDuration(4000);
        innerAnimator.setInterpolator(new LinearInterpolator());
        // RESTART jumps from 360 back to 0, which looks the same, so the spin appears seamless.
        innerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        innerAnimator.setRepeatMode(ValueAnimator.RESTART);
        innerAnimator.start();

        ImageView outerIv = findViewById(R.id.outerIv);
        // The negative end angle turns the outer image counterclockwise at the same speed as the
        // inner one.
        outerAnimator = ObjectAnimator.ofFloat(outerIv, "rotation", 0 , -360);
        outerAnimator.setDuration(4000);
        outerAnimator.setInterpolator(new LinearInterpolator());
        outerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        outerAnimator.setRepeatMode(ValueAnimator.RESTART);
        outerAnimator.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (innerAnimator != null) {
            innerAnimator.cancel();
        }

        if (outerAnimator != null) {
            outerAnimator.cancel();
        }
    }

    public void setProgressMessage(String message) {
        // Needs initViews to have found R.id.text_message in the layout, or messageView is null.
        messageView.setText(message);
    }
}
