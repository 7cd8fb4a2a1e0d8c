/*
 * Frame layout that draws a rounded-rectangle border just inside its padding. The border's radius,
 * width and colour come from XML attributes. The Paint is built once in the constructor, so later
 * changes to these values are not applied.
 */
package com.factory.framework.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bumptech.glide.UiUtils
import res.AttrStyleables

class RoundLineFrameLayout : FrameLayout {

    private var cornerRadius = 0f
    private var strokeWidth = 2.0f
    private var strokeColor = Color.BLACK
    private val borderPaint: Paint

    /**
     * Delegates with defStyleAttr 0, so all setup happens in the three-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // FrameLayout skips onDraw by default. Without this line the border would never be
        // painted.
        setWillNotDraw(false)
        if (attrs != null) {
            // With attributes present, missing entries fall back to an 8 dp radius, 2 px width and
            // white. With attrs null, the field defaults apply instead: radius 0, width 2 and
            // black.
            val array = context.obtainStyledAttributes(attrs, AttrStyleables.RoundLineFrameLayout)
            cornerRadius = array.getDimension(
                2,
                UiUtils.dpToPx(8)
            )
            strokeWidth = array.getDimension(
                1,
                2.0f
            )
            strokeColor = array.getColor(
                0, Color.WHITE
            )

            array.recycle()
        }

        borderPaint = Paint()
        borderPaint.strokeWidth = strokeWidth
        borderPaint.style = Paint.Style.STROKE
        borderPaint.color = strokeColor
        borderPaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {

        // Each edge is inset by half the stroke width. The stroke is centred on the path, so this
        // keeps the whole border inside the padded area.
        val sLeft = paddingLeft + strokeWidth / 2
        val sTop = paddingTop + strokeWidth / 2
        // E.g. width 100, no padding, stroke 2: sLeft 1, sRight 99.
        val sRight = width - paddingRight - strokeWidth / 2
        val sBottom = height - paddingBottom - strokeWidth / 2
        canvas.drawRoundRect(
            sLeft, sTop, sRight, sBottom,
            cornerRadius, cornerRadius, borderPaint
        )
        // The border is drawn before the view's own content. Children are drawn afterwards too, so
        // they paint over the border where they overlap it.
        super.onDraw(canvas)
    }
}
