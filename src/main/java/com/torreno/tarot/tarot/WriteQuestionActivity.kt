package com.torreno.tarot.tarot

import android.os.Bundle
import com.factory.framework.base.BaseToolbarActivity
import databinding.WriteQuestionBinding
import event.DrawFinishEvent
import eventbus.EventBus
import eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WriteQuestionActivity : BaseToolbarActivity() {
    private lateinit var binding: WriteQuestionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so a DrawFinishEvent posted while this
        // screen exists closes it.
        EventBus.getDefault().register(this)
        binding = WriteQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.submit.setOnClickListener {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Delivered on the main thread because finish() must run there, whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTarotFinish(event: DrawFinishEvent) {
        finish()
    }
}
