/*
 * Both spread views get a CardSelectionClickListener that differs only in its second argument. The
 * activity listens on the default EventBus from onCreate to onDestroy, and it closes when
 * SummaryActivity posts DrawFinishEvent after saving a new draw.
 */
package com.torreno.tarot.tarot

import android.os.Bundle
import android.view.View
import com.factory.framework.base.BaseToolbarActivity
import com.torreno.tarot.R
import event.DrawFinishEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import screens.CardSelectionClickListener

/**
 * Chooses the spread: one card or three.
 */
class CardSelectionActivity : BaseToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        setContentView(R.layout.card_selection)
        findViewById<View>(R.id.singleSpread)!!.setOnClickListener(CardSelectionClickListener(this, 0))
        findViewById<View>(R.id.threeSpread)!!.setOnClickListener(CardSelectionClickListener(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode runs finish on the UI thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDrawFinish(event: DrawFinishEvent) {
        finish()
    }
}
