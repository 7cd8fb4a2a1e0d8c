package com.torreno.tarot.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import tarot.data.ShadowLayoutStyleable
import kotlin.math.abs

/**
 * Frame that draws a shadow behind a rounded rect and clips its children to that rect; the padding
 * leaves room for the blur. Reads the same ShadowLayout attributes as ShadowImageView.
 */
class ShadowLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var shadowRadius = 15f
    private var shadowDx = 0f
    private var shadowDy = 0f
    private var shadowColor = Color.parseColor("#88000000")
    private var cornerRadius = 12f

    /**
     * The fill is transparent, so only the shadow layer shows, not the rectangle itself.
     */
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.TRANSPARENT }
    private val path = Path()

    init {
        val a = context.obtainStyledAttributes(attrs, ShadowLayoutStyleable.STYLEABLE)
        // Indices into ShadowLayoutStyleable.STYLEABLE; they must match its attribute order.
        cornerRadius = a.getDimension(3, cornerRadius)
        shadowColor = a.getColor(4, shadowColor)
        shadowDx = a.getDimension(5, shadowDx)
        shadowDy = a.getDimension(6, shadowDy)
        shadowRadius = a.getDimension(7, shadowRadius)
        a.recycle()
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        // Padding covers the blur plus the larger offset so the shadow is not cut at the edges,
        // e.g. radius 15 with dx 4, dy 6 gives inset 21.
        val inset = (shadowRadius + maxOf(abs(shadowDx), abs(shadowDy))).toInt()
        setPadding(inset, inset, inset, inset)
        // Shadow layers on paths are drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // FrameLayout skips onDraw by default; without this the shadow is never drawn.
        setWillNotDraw(false)
    }

    fun setShadowColor(color: Int) {
        shadowColor = color
        // The shadow layer has to be set again for a new color to show.
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, color)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        path.reset()
        path.addRoundRect(
            paddingLeft.toFloat(), paddingTop.toFloat(),
            (width - paddingRight).toFloat(), (height - paddingBottom).toFloat(),
            cornerRadius, cornerRadius, Path.Direction.CW
        )
        canvas.drawPath(path, shadowPaint)
    }

    /**
     * Uses the path built in onDraw, which runs before dispatchDraw, so children are clipped to
     * the same rounded rect.
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restore()
    }
}
