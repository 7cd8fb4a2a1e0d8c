/*
 * Paints a text view's glyphs with a linear gradient built from a colour array resource. The
 * two-argument constructor reads that resource and an orientation from XML. Once the view has a
 * size, onSizeChanged builds a LinearGradient whose endpoints depend on the orientation and on the
 * width and height, and sets it as the text paint's shader. Without a colour resource the text
 * keeps its normal colour.
 */
package com.factory.framework.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.OrientationValues;

import res.AttrStyleables;

public class GradientTextView extends AppCompatTextView {

    public int[] colors;
    public int orientation;

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrStyleables.GradientTextView);
        try {
            int colorsResId = typedArray.getResourceId(0, 0);
            if (0 != colorsResId) {
                // Only a non-zero resource id is resolved; otherwise colors stays null and
                // onSizeChanged never sets a gradient.
                colors = getResources().getIntArray(colorsResId);
            }
            if (typedArray.hasValue(2)) {
                int oriType = typedArray.getInt(2, 0);
                // The XML value is used as an index into OrientationValues.values(4). An index
                // outside that array throws, is caught below and leaves orientation at 0.
                orientation = OrientationValues.values(4)[oriType];
            }
            if (typedArray.hasValue(1)) {
                typedArray.getInt(1, 0);
            }
        } catch (Exception e) {
            // Failures while reading attributes are logged rather than thrown, so the view still
            // inflates, and the finally block recycles the array in every case.
            Log.e("GradientTextView", "GradientTextView", e);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Reads no attributes, so colors stays null and views built this way draw plain text.
     */
    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 在h和w值变化的时候会重新调用onSizeChanged函数，因此可以在这个函数里面对应宽高值的变化。
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 保证在渐变色 ！= null的时候才执行下面的逻辑
        if (null != colors) {
            // XML中没有设置方向的时候，默认是（0,0,0,0）
            int[] temp = new int[]{0, 0, 0, 0};
            // orientation != 0时 表明有方向的设置 否则按照默认值处理
            if (0 != orientation) {
                // The stored orientation is turned back into a case number. Cases 1 to 3 move one
                // endpoint to the full height or width, and any other number runs from (w,0) to
                // (0,0). Example: case 2 with w 300 spans (0,0) to (300,0), left to right.
                int oriType = OrientationValues.ordinal(orientation);
                switch (oriType) {
                    case 1:
                        temp = new int[]{0, h, 0, 0};
                        break;
                    case 2:
                        temp = new int[]{0, 0, w, 0};
                        break;
                    case 3:
                        temp = new int[]{0, 0, 0, h};
                        break;
                    default:
                        temp = new int[]{w, 0, 0, 0};
                        break;
                }
            }
            // 初始化一个LinearGradient对象
            LinearGradient linearGradient = new LinearGradient(temp[0], temp[1], temp[2], temp[3], colors, null, Shader.TileMode.CLAMP);
            getPaint().setShader(linearGradient);
        }
    }
}
