/*
 * Info tab fragment that binds the fragment_info layout and attaches InfoClickListener to seven
 * rows, passing this fragment and a distinct code from 0 to 6 for each row.
 */
package com.torreno.tarot.main

import android.view.View
import binding.InfoBinding
import com.factory.framework.base.BaseTabOptionFragment
import com.torreno.tarot.R
import app.tarot.create.InfoClickListener

class InfoFragment : BaseTabOptionFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_info
    }

    lateinit var binding: InfoBinding
    override fun initView(view: View?) {
        // Reading binding before this line runs throws UninitializedPropertyAccessException
        // because it is lateinit, and the non-null assertion fails first if the view is null.
        binding = InfoBinding.bind(view!!)
        binding.apply {
            // the second argument selects which action the shared listener performs
            question.setOnClickListener(InfoClickListener(this@InfoFragment, 0))
            gallery.setOnClickListener(InfoClickListener(this@InfoFragment, 1))
            apps.setOnClickListener(InfoClickListener(this@InfoFragment, 2))
            support.setOnClickListener(InfoClickListener(this@InfoFragment, 3))
            privacy.setOnClickListener(InfoClickListener(this@InfoFragment, 4))
            term.setOnClickListener(InfoClickListener(this@InfoFragment, 5))
            creation.setOnClickListener(InfoClickListener(this@InfoFragment, 6))

        }

    }

    /**
     * Nothing is cleared here, so binding keeps its last views until initView assigns a new one.
     */
    override fun onViewDestroyed() {
    }
}
