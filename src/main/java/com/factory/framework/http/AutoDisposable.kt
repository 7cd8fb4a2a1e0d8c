/*
 * Observes a LifecycleOwner and disposes the shared CompositeDisposable when the owner is
 * destroyed; subclasses that override onDestroy must call super.
 */
package com.factory.framework.http

import androidx.annotation.CallSuper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import io.reactivex.disposables.CompositeDisposable

/**
 * 生命周期销毁时释放所有订阅
 */
open class AutoDisposable : DefaultLifecycleObserver {

    /**
     * Assign this before onDestroy runs, or reading it there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var compositeDisposable: CompositeDisposable

    @CallSuper
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
}
