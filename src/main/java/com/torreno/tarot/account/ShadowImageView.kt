/*
 * Draws the image inside a rounded rectangle that casts a drop shadow, and enlarges its measured
 * size so the shadow fits. Shadow radius, offsets, colour and corner radius come from styled
 * attributes or the setters. Each shadow change is reapplied to the shared shadow paint. Each draw
 * paints the shadowed shape first and then clips the image to the same rectangle, so the picture
 * sits on top of its shadow.
 */
package com.torreno.tarot.account

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.use
import tarot.data.ShadowLayoutStyleable
import kotlin.math.abs

class ShadowImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var shadowRadius = 15f

    private var shadowDx = DEFAULT_VALUE.toFloat()
    private var shadowDy = DEFAULT_VALUE.toFloat()

    private var shadowColor = Color.parseColor("#88000000")

    private var cornerRadius = 12f

    /**
     * The fill colour is transparent, so this paint is used for its shadow layer. The initial
     * layer is replaced in init once the attributes are read.
     */
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).also { paint ->
        paint.style = Paint.Style.FILL
        paint.color = Color.TRANSPARENT
        paint.setShadowLayer(shadowRadius, 0f, DEFAULT_VALUE.toFloat(), shadowColor)
    }

    private val clipPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    /**
     * Both paths are kept as fields and reset on every draw, so onDraw allocates no new paths.
     */
    private val borderPath = Path()
    private val clipPath = Path()

    init {
        // Each attribute falls back to the current field value, and use recycles the typed array
        // afterwards.
        context.obtainStyledAttributes(attrs, ShadowLayoutStyleable.STYLEABLE).use {
            shadowRadius = it.getDimension(7, shadowRadius)
            shadowColor = it.getColor(4, shadowColor)
            cornerRadius = it.getDimension(3, cornerRadius)
            shadowDx = it.getDimension(5, shadowDx)
            shadowDy = it.getDimension(6, shadowDy)
        }
        // This is needed because the paint was built from the default values before this block
        // ran.
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)

        // The hardware renderer draws shadow layers on shapes only on newer API levels. A software
        // layer lets them render on all of them.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> }
    }

    fun setShadowRadius(radius: Float) {
        shadowRadius = radius
        shadowPaint.setShadowLayer(radius, shadowDx, shadowDy, shadowColor)
        // The measured size depends on the radius, so layout must run again. Colour and corner
        // changes only redraw.
        requestLayout()
        invalidate()
    }

    fun setShadowColor(color: Int) {
        shadowColor = color
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, color)
        invalidate()
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The rectangle is inset by the shadow radius from each padded edge. With width 134, no
        // padding and radius 15, it spans 15 to 119.
        val l = paddingLeft + shadowRadius
        val t = paddingTop + shadowRadius
        val r = width - paddingRight - shadowRadius
        val b = height - paddingBottom - shadowRadius
        borderPath.reset()
        borderPath.addRoundRect(
            l,
            t,
            r,
            b,
            cornerRadius,
            cornerRadius,
            Path.Direction.CW
        )
        canvas.drawPath(borderPath, shadowPaint)
        clipPath.reset()
        clipPath.addRoundRect(
            paddingLeft + shadowRadius,
            paddingTop + shadowRadius,
            width - paddingRight - shadowRadius,
            height - paddingBottom - shadowRadius,
            cornerRadius,
            cornerRadius,
            Path.Direction.CW
        )
        // Restore removes the clip, so drawing after onDraw is not held to the rounded shape.
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, radius 15, dx 0 and dy 4 add 34 to both the width and the height. That is
        // twice the radius for the inset on both sides, plus the larger offset magnitude.
        val offset = shadowRadius * 2 + maxOf(abs(shadowDx), abs(shadowDy))
        setMeasuredDimension(
            measuredWidth + offset.toInt(), measuredHeight + offset.toInt()
        )
    }


}
