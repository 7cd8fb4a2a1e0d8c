/*
 * Image view that clips its drawing to the outline from CircleOutlineProvider. When its size
 * changes, it works out a square centred inside the padding and sets up a white anti-aliased
 * stroke paint for it.
 */
package com.factory.framework.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import outline.CircleOutlineProvider

class CircleImageViewV2 : AppCompatImageView {
    private val strokeColor: Int = Color.WHITE
    private val strokeRect: RectF = RectF()
    private val strokePaint: Paint = Paint()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        outlineProvider = CircleOutlineProvider()
        // Without this, the outline only shapes shadows and does not clip the image.
        clipToOutline = true
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        outlineProvider = CircleOutlineProvider()
        clipToOutline = true

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Example: a 120×100 view with 10 px padding all round gives iw 100 and ih 80. The side is
        // 80, left is (100−80)/2+10 = 20 and top is 10, so the rect is 20,10,100,90.
        val iw = width - paddingLeft - paddingRight
        val ih = height - paddingTop - paddingBottom
        val side: Int = if (iw > ih) {
            ih
        } else {
            iw
        }
        // Center a square of the smaller content dimension inside the padding
        val left = (iw - side) / 2f + paddingLeft
        val top = (ih - side) / 2f + paddingTop
        val rect =
            RectF(left, top, left + side, side + top)
        strokeRect.set(rect)

        strokeRect.height()
        strokeRect.width()
        strokePaint.also {
            it.style = Paint.Style.STROKE
            it.isAntiAlias = true
            it.color = strokeColor
            it.strokeWidth = 0f
        }

    }
}
