/*
 * The reading comes from the shared TarotState, and the card at index is shown. The prev and next
 * views get DrawResultClickListener with arguments 0 and 1. Nothing redraws on its own, so
 * showCurrent must run again after index changes. Like CardSelectionActivity, it stays on the
 * EventBus until destroyed and finishes on DrawFinishEvent.
 */
package com.torreno.tarot.tarot

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.tarot.TarotState
import com.factory.framework.base.BaseToolbarActivity
import com.torreno.tarot.R
import event.DrawFinishEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import screens.DrawResultClickListener

/**
 * Shows the reading of TarotState.currentDraw one card at a time.
 */
class DrawResultActivity : BaseToolbarActivity() {

    /**
     * Position in currentDraw.cards; it must stay within 0 to cards.size - 1, or showCurrent
     * throws.
     */
    var index = 0
    private lateinit var cardIv: ImageView
    private lateinit var cardName: TextView
    private lateinit var interpretation: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        setContentView(R.layout.draw_result)
        cardIv = findViewById(R.id.cardIv)!!
        cardName = findViewById(R.id.cardName)!!
        interpretation = findViewById(R.id.interpretation)!!
        findViewById<View>(R.id.prev)!!.setOnClickListener(DrawResultClickListener(this, 0))
        findViewById<View>(R.id.next)!!.setOnClickListener(DrawResultClickListener(this, 1))
        showCurrent()
    }

    /**
     * Needs currentDraw to be set. An unknown card name falls back to resource 0, which leaves no
     * picture. The name line reads, for example, "The Star - " followed by the orientationLabel
     * text.
     */
    fun showCurrent() {
        val card = TarotState.currentDraw!!.cards[index]
        cardIv.setImageResource(TarotState.getIndexByName(card.cardName) ?: 0)
        // Reversed cards show upside down.
        cardIv.rotation = if (card.isUpright) 0f else 180f
        cardName.text = "%s - %s".format(card.cardName, TarotState.orientationLabel(card.isUpright))
        interpretation.text = card.interpretation
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDrawFinish(event: DrawFinishEvent) {
        finish()
    }
}
