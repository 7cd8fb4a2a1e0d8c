/*
 * Lifecycle observer that holds an SVGA view only weakly, so the owner's lifecycle does not keep
 * the view alive. On ON_DESTROY it stops the view, if the view still exists, and unregisters both
 * the view's observer and itself.
 */
package com.factory.framework.svga

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.device.BuildInfo
import java.lang.ref.WeakReference
import java.util.Objects

class ObserveWrapper(
    val owner: LifecycleOwner,
    view: MMSVGAImageView
) : LifecycleObserver {
    val viewRef: WeakReference<MMSVGAImageView> = WeakReference(view)

    init {
        owner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyEvent() {
        Objects.toString(viewRef.get())
        BuildInfo.NONE
        val curView = viewRef.get()
        if (curView != null) {
            curView.mStopPlay = true
            curView.stopAnimation(true)
            curView.lifecycleObserver?.also {
                it.owner.lifecycle.removeObserver(it)
            }
        }
        // This runs even when the view has already been collected, so the wrapper never stays
        // registered on a destroyed lifecycle.
        owner.lifecycle.removeObserver(this)
    }

}
