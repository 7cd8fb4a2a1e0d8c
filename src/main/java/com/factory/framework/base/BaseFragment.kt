/*
 * A base fragment that builds its layout root once, keeps weak references to the root and to found
 * child views, and exposes the toolbar. Lazy loading runs loadData when isLoadable holds. It is
 * tried from a task posted to the main handler in onActivityCreated and again from
 * setUserVisibleHint. lazyLoaded stays true once either of these paths sets it. onDestroyView
 * removes the posted task, calls the onViewDestroyed hook, then drops the root and the view cache.
 * The AutoDisposable observes the lifecycle and gets a fresh CompositeDisposable in every
 * onCreate.
 */
package com.factory.framework.base

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.device.BuildInfo
import app.motion.MotionUtils
import com.factory.framework.http.AutoDisposable
import com.factory.framework.ui.toolbar.CompatAppbarLayout
import com.torreno.tarot.R
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference

abstract class BaseFragment : Fragment() {
    @JvmField
    var fragmentToolbar: Toolbar? = null
    @JvmField
    var lazyLoaded = false
    @JvmField
    var created = false
    var viewAttached = false
    var rootView: WeakReference<View>? = null
    /**
     * Assigned in onCreate, so findCachedView throws if it is called before then.
     */
    lateinit var viewCache: SparseArray<WeakReference<View>>
    var onActivityCreated = false
    var forResult = false
    @JvmField
    val fAutoDispose = AutoDisposable()

    open fun loadData() {
    }

    open fun isLoadable(): Boolean {
        // Requires a created, attached, visible view that has not loaded yet.
        return created && !lazyLoaded && userVisibleHint && viewAttached
    }

    abstract fun getLayoutId(): Int

    /**
     * A cached reference is used while it is still live. Otherwise the root is searched, and
     * inflated from the activity if needed. Only views that are found get cached, so an id that is
     * missing is searched for again on every call.
     */
    fun findCachedView(resId: Int): View? {
        var view = viewCache[resId]?.get()
        if (view == null) {
            view = inflateRootView()?.findViewById(resId)
            view?.let {
                viewCache.put(resId, WeakReference(it))
            }
        }
        return view
    }

    /**
     * Inflates with no parent when no live root exists. Returns null if the fragment has no
     * activity.
     */
    fun inflateRootView(): View? {
        val rootRef = rootView
        if (rootRef == null || rootRef.get() == null) {
            val fragmentActivity = activity
            if (fragmentActivity != null) {
                val inflater = LayoutInflater.from(fragmentActivity)
                rootView = WeakReference(inflater.inflate(getLayoutId(), null, false))
            } else {
                return null
            }
        }
        return rootView!!.get()
    }

    abstract fun initView(view: View?)

    /** Called from onDestroyView, before the root and the view cache are dropped. */
    open fun onViewDestroyed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewCache = SparseArray()
        rootView = null
        onActivityCreated = false
        lifecycle.addObserver(fAutoDispose)
        fAutoDispose.compositeDisposable = CompositeDisposable()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View
        // A live root from an earlier view creation is reused instead of being inflated again.
        if (rootView != null && rootView!!.get() != null) {
            view = rootView!!.get()!!
        } else {
            view = inflater.inflate(getLayoutId(), container, false)
            rootView = WeakReference(view)
        }
        val appbar = findCachedView(R.id.appbar_id)
        val toolbarView = findCachedView(R.id.toolbar_id)
        if (appbar != null) {
            val compatAppbar = appbar is CompatAppbarLayout
        }
        // Null when the layout has no toolbar_id or that view is not a Toolbar.
        fragmentToolbar = toolbarView as? Toolbar
        created = true
        initView(view)
        // This is set after initView, so isLoadable is still false while initView runs.
        viewAttached = true
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onActivityCreated = true
        if (forResult) {
            forResult = false
        }
        // Posting defers the check until after the current lifecycle callbacks have run.
        val lazyLoadTask = Runnable {
            if (isLoadable()) {
                loadData()
                lazyLoaded = true
            }
        }
        // Tagged with this fragment's hash so onDestroyView can drop it.
        val token = hashCode().toString().intern()
        val message = Message.obtain(MotionUtils.mainHandler(), lazyLoadTask)
        message.obj = token
        MotionUtils.mainHandler().sendMessage(message)
    }

    final override fun onDetach() {
        super.onDetach()
        onActivityCreated = false
    }

    override fun onDestroyView() {
        MotionUtils.removeCallbacks(hashCode())
        onViewDestroyed()
        super.onDestroyView()
        viewAttached = false
        rootView!!.clear()
        rootView = null
        viewCache.clear()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This covers a fragment that becomes visible after its view already exists.
        if (userVisibleHint && isLoadable()) {
            loadData()
            lazyLoaded = true
        }
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result that arrives before onActivityCreated sets forResult, and onActivityCreated
        // then clears it.
        if (!onActivityCreated) {
            BuildInfo.NONE
            forResult = true
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
