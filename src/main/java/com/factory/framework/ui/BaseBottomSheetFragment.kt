/*
 * Base bottom-sheet dialog fragment that inflates a data-binding layout, ties an AutoDisposable to
 * its lifecycle and styles the sheet in onStart. Subclasses act in onBindingReady and may set a
 * fixed height through getPeekHeight. Most lifecycle methods are final, so subclasses can only use
 * those two hooks. show and dismiss swallow exceptions instead of crashing.
 */
package com.factory.framework.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.factory.framework.http.AutoDisposable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torreno.tarot.R
import app.device.BuildInfo
import io.reactivex.disposables.CompositeDisposable

abstract class BaseBottomSheetFragment<Binding : ViewDataBinding> : BottomSheetDialogFragment(){

    /**
     * Gets a fresh CompositeDisposable in onCreate. It is observed on the fragment's lifecycle, so
     * its disposal follows that lifecycle.
     */
    val autoDisposable = AutoDisposable()
    lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    lateinit var binding: Binding
    /**
     * A value of zero or less keeps the sheet's default height and peek height.
     */
    open fun getPeekHeight(): Int = 0

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(autoDisposable)
        autoDisposable.compositeDisposable = CompositeDisposable()
    }

    final override fun getTheme(): Int {
        return R.style.Theme_NoWiredStrapInNavigationBar
    }

    /**
     * A failure during dismissal is printed and swallowed, so the dialog may stay visible.
     */
    final override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every subclass inflates this same layout, whatever its Binding type.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pick_card, container, false)
        // Runs after binding is assigned and before the root goes to the framework, so subclasses
        // can use binding here.
        onBindingReady()
        return binding.root
    }

    open fun onBindingReady() {}

    /**
     * Dims the window behind to 30%, makes the sheet container transparent and, if requested,
     * fixes its height.
     */
    final override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog?
        if (dialog == null) {
            return
        }
        val dialogWindow = dialog.window ?: return
        val dialogWindowAttribute = dialogWindow.attributes
        dialogWindowAttribute.dimAmount = 0.3f
        dialogWindow.attributes = dialogWindowAttribute

        val bottomSheetLayout = dialogWindow.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheetLayout!!.background = ColorDrawable(Color.TRANSPARENT)

        val bottomSheet =
            dialog.delegate.findViewById<View?>(R.id.design_bottom_sheet) as FrameLayout?
        if (bottomSheet != null) {
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            // Example: getPeekHeight() returning 600 makes the sheet 600 px tall and also sets its
            // peek height to 600, so the collapsed and full heights match.
            if (getPeekHeight() > 0) {
                val layoutParams = bottomSheet?.layoutParams as CoordinatorLayout.LayoutParams
                layoutParams?.height = getPeekHeight()
                bottomSheet.layoutParams = layoutParams
                bottomSheetBehavior.peekHeight = getPeekHeight()
            }
            // Opens collapsed. With skipCollapsed set, dragging down from expanded goes straight
            // to hidden.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheetBehavior.skipCollapsed = true
        }
    }

    // 添加try catch来捕获报错
    final override fun show(manager: FragmentManager, tag: String?) {
       // Unlike dismiss, the exception here is dropped without being logged, and the dialog is
       // simply not shown.
       try {
           super.show(manager, tag)
       } catch (e: Exception) {
           BuildInfo.NONE
       }
    }

}
