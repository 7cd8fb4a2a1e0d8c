/*
 * A button that reads countdown settings and its text colour from styled attributes and keeps the
 * length in seconds and the format string in fields with getters and setters. Attribute reading
 * happens only in the three-argument constructor, which the two-argument one calls with a default
 * style of 0.
 */
package com.factory.framework.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.torreno.tarot.R;

import styleable.AttrStyleables;

import listener.OnCountDownFinishListener;

public class CountDownButton extends AppCompatButton {

    /**
     * Defaults to 60 seconds when the attribute is not set.
     */
    public long secondInFuture = 60;

    public CountDownButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by index in the AttrStyleables.CountDownButton array, so the indices
        // below depend on that array's order.
        final TypedArray a = context.obtainStyledAttributes(attrs,
                AttrStyleables.CountDownButton, defStyle, 0);

        // getInt reads an int, so the long default is cast down and XML values stay within int
        // range.
        secondInFuture = a.getInt(3,
                (int) secondInFuture);
        // Null when the attribute is not set.
        formatString = a.getString(1);
        int normalWordsColor = a.getColor(0,
                getResources().getColor(R.color.common_grey_12));
        int disableWordsColor = a.getColor(2,
                getResources().getColor(R.color.common_grey_06));
        // Without the attribute, the text colour falls back to R.color.common_grey_12.
        setTextColor(normalWordsColor);

        // The TypedArray is recycled once here and must not be read after this line.
        a.recycle();
    }


    public long getSecondInFuture() {
        return secondInFuture;
    }

    public void setSecondInFuture(long secondInFuture) {
        this.secondInFuture = secondInFuture;
    }


    public String getFormatString() {
        return formatString;
    }

    public void setFormatString(String formatString) {
        this.formatString = formatString;
    }

    public String formatString;

    public OnCountDownFinishListener getOnCountDownFinishListener() {
        return null;
    }

    public void setOnCountDownFinishListener(OnCountDownFinishListener onCountDownFinishListener) {
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
