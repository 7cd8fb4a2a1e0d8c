/*
 * A tab that only binds its layout and shows the current time formatted by TimeUtils; loadData
 * does nothing, so the time is set once per view creation.
 */
package com.torreno.tarot.main

import android.view.View
import com.bumptech.glide.TimeUtils
import com.factory.framework.base.BaseTabOptionFragment
import com.torreno.tarot.R
import databinding.FragmentWidgetBinding

class WidgetFragment : BaseTabOptionFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_widget
    }

    override fun initView(view: View?) {
        val binding = FragmentWidgetBinding.bind(view!!)
        binding.time.text = TimeUtils.format(System.currentTimeMillis())
    }

    override fun loadData() {
    }
}
