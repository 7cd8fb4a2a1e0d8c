/*
 * Handler that, once added as a lifecycle observer, drops all its pending callbacks and messages
 * when that lifecycle is destroyed.
 */
package com.factory.framework.jetpack

import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleHandler : Handler(), DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        removeCallbacksAndMessages(null)
    }
}
