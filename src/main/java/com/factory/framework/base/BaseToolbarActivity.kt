/*
 * A base activity that binds an optional TitleBar after every setContentView, keeps at most one
 * loading dialog, and ties Rx subscriptions to its lifecycle through an AutoDisposable. Activity
 * results are passed to super first, then to queued callbacks, oldest first. onDestroy cancels any
 * dialog that is still showing and removes callbacks keyed by this activity's hash.
 */
package com.factory.framework.base

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.device.BuildInfo
import app.motion.MotionUtils
import callback.ResultCallback
import callback.subscribeWith
import com.factory.framework.http.AutoDisposable
import com.factory.framework.http.data.BaseResponse
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.torreno.tarot.R
import dialog.LoadingDialog
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.LinkedList
import loading.DialogConfig

open class BaseToolbarActivity : AppCompatActivity(), Toolbar.OnMenuItemClickListener {

    var titleBar: TitleBar? = null
    var loadingDialog: LoadingDialog? = null
    /**
     * Each onActivityResult takes at most one callback from the front of this queue.
     */
    val pendingTasks = LinkedList<ActivityResultCallback<ActivityResult>>()
    /**
     * It observes the lifecycle from onCreate, which also gives it a new CompositeDisposable.
     */
    val autoDisposable = AutoDisposable()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(autoDisposable)
        autoDisposable.compositeDisposable = CompositeDisposable()
    }

    /**
     * Binds the callback to this activity's AutoDisposable and runs the request pipeline: the
     * envelope is unwrapped, failures are mapped, the request runs on Schedulers.io() and results
     * are observed on the main thread.
     */
    fun <T : Any> subscribeAndObserve(upstream: Observable<BaseResponse<T>>, callback: ResultCallback<in T>) {
        upstream.subscribeWith(callback, autoDisposable)
    }

    override fun setContentView(view: View?) {
        BuildInfo.NONE
        super.setContentView(view)
        bindTitleBar()
    }

    /**
     * The resource is resolved to a string for the bar, while super gets the id itself.
     */
    final override fun setTitle(titleId: Int) {
        val bar = titleBar
        if (bar != null) {
            val ss = bar.resources.getString(titleId)
            bar.setTitle(ss)
        }
        super.setTitle(titleId)
    }

    public override fun onDestroy() {
        super.onDestroy()
        val dialog = loadingDialog
        if (dialog != null) {
            dialog.cancel()
            loadingDialog = null
        }
        MotionUtils.removeCallbacks(hashCode())
    }

    /**
     * Any previous dialog is cancelled first, so at most one is ever shown. On a finishing or
     * destroyed activity, the method returns with loadingDialog left null.
     */
    fun showLoading(msg: String?) {
        if (loadingDialog != null) {
            loadingDialog!!.cancel()
            loadingDialog = null
        }

        if (isFinishing || isDestroyed) {
            return
        }
        val config = DialogConfig()
        config.message = msg
        loadingDialog = LoadingDialog(this, R.style.CustomProgressDialog)
        loadingDialog!!.config = config
        loadingDialog!!.show()
    }

    /**
     * Returning false leaves every menu click unhandled here. Being final, subclasses cannot
     * change this.
     */
    final override fun onMenuItemClick(item: MenuItem?): Boolean {
        return false
    }

    final override fun setContentView(layoutResID: Int) {
        BuildInfo.NONE
        super.setContentView(layoutResID)
        bindTitleBar()
    }

    final override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        BuildInfo.NONE
        super.setContentView(view, params)
        bindTitleBar()
    }

    /**
     * Called after every setContentView. If the layout has no titleBar, the field becomes null and
     * setTitle updates only the window title.
     */
    fun bindTitleBar() {
        titleBar = findViewById(R.id.titleBar)
        if (titleBar != null) {
            // The bar's back button closes the screen.
            titleBar!!.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(view: View) {
                    onBackPressed()
                }
            })
        }
    }

    final override fun setTitle(title: CharSequence?) {
        val bar = titleBar
        if (bar != null) {
            bar.setTitle(title)
        }
        super.setTitle(title)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // When no callback is queued, the result goes only to super.
        if (pendingTasks.size > 0) {
            val itr = pendingTasks.iterator()
            if (itr.hasNext()) {
                // The oldest pending task takes the result and is done.
                itr.next().onActivityResult(ActivityResult(resultCode, data))
                itr.remove()
            }
        }
    }
}
