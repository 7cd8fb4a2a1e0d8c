/*
 * Tab fragment for composing a card. It binds the fragment_create_card layout and routes six
 * controls to CreateCardClickListener, giving each a distinct action code from 0 to 5 and a
 * reference back to this fragment.
 */
package com.torreno.tarot.main

import android.view.View
import binding.CreateCardBinding
import com.factory.framework.base.BaseTabOptionFragment
import com.torreno.tarot.R
import app.tarot.create.CreateCardClickListener

class CreateCardFragment : BaseTabOptionFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_create_card
    }

    lateinit var binding: CreateCardBinding

    /**
     * These four fields start null and nothing in this class assigns them, so only code that holds
     * this fragment, such as the listeners, can read or set them.
     */
    var cardName: String? = null
    var creation: String? = null
    var style: String? = null
    var text: String? = null

    override fun initView(view: View?) {
        // view!! throws if no view is supplied, and binding, being lateinit, must be assigned
        // before the listeners below capture this fragment.
        binding = CreateCardBinding.bind(view!!)
        binding.apply {
            // the second argument selects which action the shared listener performs
            toggle.setOnClickListener(CreateCardClickListener(this@CreateCardFragment, 0))
            cardLayout.setOnClickListener(CreateCardClickListener(this@CreateCardFragment, 1))
            styleLayout.setOnClickListener(CreateCardClickListener(this@CreateCardFragment, 2))
            submit.setOnClickListener(CreateCardClickListener(this@CreateCardFragment, 3))
            generateIv.setOnClickListener(CreateCardClickListener(this@CreateCardFragment, 4))
            creation.setOnClickListener(CreateCardClickListener(this@CreateCardFragment, 5))
        }
    }

    override fun onViewDestroyed() {

    }


}
