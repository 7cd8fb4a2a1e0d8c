/*
 * SVGA image view that stops its animation for good when detached or when its lifecycle owner is
 * destroyed. If the view's context is a LifecycleOwner, each constructor attaches an
 * ObserveWrapper, which stops the view on ON_DESTROY. Detaching removes that wrapper from the
 * owner's lifecycle.
 */
package com.factory.framework.svga

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import com.opensource.svgaplayer.SVGAImageView
import playback.SvgaStopTarget

open class MMSVGAImageView : SVGAImageView, SvgaStopTarget {
    var mResourceUrl: String? = null
    /**
     * Set to true when the view detaches or its owner is destroyed; nothing shown here sets it
     * back to false.
     */
    var mStopPlay: Boolean = false
    var lifecycleObserver: ObserveWrapper? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        HashMap<Any?, Any?>()
        val ctx = getContext()
        if (ctx is LifecycleOwner) {
            ctx.lifecycle.also {
                lifecycleObserver = ObserveWrapper(ctx, this)
                it.addObserver(lifecycleObserver!!)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        HashMap<Any?, Any?>()
        val ctx = getContext()
        if (ctx is LifecycleOwner) {
            ctx.lifecycle.also {
                lifecycleObserver = ObserveWrapper(ctx, this)
                it.addObserver(lifecycleObserver!!)
            }
        }
    }

    /**
     * The flag is set and the animation is stopped before the observer is removed and the
     * superclass detaches. After that, a later destroy event cannot reach this view.
     */
    final override fun onDetachedFromWindow() {
        mStopPlay = true
        stopAnimation(true)
        lifecycleObserver?.also {
            it.owner.lifecycle.removeObserver(it)
        }
        super.onDetachedFromWindow()
    }
}
