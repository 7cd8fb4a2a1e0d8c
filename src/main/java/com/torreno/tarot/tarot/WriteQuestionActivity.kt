/*
 * Takes a question from the user, stores it in TarotState and opens CardSelectionActivity. The
 * activity stays on the default EventBus from onCreate to onDestroy, so a DrawFinishEvent closes
 * it.
 */
package com.torreno.tarot.tarot

import android.content.Intent
import android.os.Bundle
import app.tarot.TarotState
import com.factory.framework.base.BaseToolbarActivity
import databinding.WriteQuestionBinding
import event.DrawFinishEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WriteQuestionActivity : BaseToolbarActivity() {
    private lateinit var binding: WriteQuestionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here means an event posted at any time after creation reaches onTarotFinish.
        // The unregister call in onDestroy must balance this register call.
        EventBus.getDefault().register(this)
        binding = WriteQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.submit.setOnClickListener {
            // Kept where the draw request and the saved history read it.
            TarotState.question = binding.etQuestion.text.toString()
            startActivity(Intent(this, CardSelectionActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * The handler runs on the main thread because finish() must be called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTarotFinish(event: DrawFinishEvent) {
        finish()
    }
}
