package com.torreno.tarot.tarot

import android.os.Bundle
import android.widget.ImageView
import androidx.core.view.doOnLayout
import app.tarot.TarotState
import com.factory.framework.base.BaseToolbarActivity
import com.torreno.tarot.R
import databinding.DrawCardBinding
import ext.gone
import remote.ApiClient
import screens.ActivityCallback
import screens.ViewActionFunction

/**
 * Draws TarotState.count cards from the fan, then asks for the reading.
 */
class DrawCardActivity : BaseToolbarActivity() {

    lateinit var binding: DrawCardBinding
    val drawnCards = mutableListOf<String>()
    val uprightFlags = mutableListOf<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DrawCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {
            // A count of 1 shows only the single slot; any other count shows the three slots.
            if (TarotState.count == 1) {
                firstSlot.gone()
                secondSlot.gone()
                thirdSlot.gone()
            } else {
                singleSlot.gone()
            }
            tarotLayout.setOnItemClickListener { position ->
                // A full spread takes no more cards; the layout takes no touch until the picked card lands.
                if (drawnCards.size < TarotState.count) {
                    tarotLayout.mCanTouchScroll = false
                    ViewActionFunction(0, this@DrawCardActivity).invoke(tarotLayout.getChildAt(position))
                }
            }
            // Deferred until the layout has been laid out, since the animation needs its size.
            tarotLayout.doOnLayout { tarotLayout.animateCardsIn() }
            // Touch starts enabled; each accepted pick turns it off.
            tarotLayout.mCanTouchScroll = true
        }
    }

    fun submitDraw(cards: List<String>, flags: List<Boolean>) {
        showLoading(getString(R.string.draw_loading))
        // The loading dialog is shown first; ActivityCallback kind 1 handles the response.
        subscribeAndObserve(ApiClient.service.drawReading(TarotState.question, cards, flags), ActivityCallback(this, 1))
    }

    companion object {
        /**
         * Turns the slot's card face up: a quarter turn back from edge-on, upside down when reversed.
         */
        fun flipCard(isUpright: Boolean, iv: ImageView) {
            // The rotation is set before the turn, so a reversed card ends up upside down.
            iv.rotation = if (isUpright) 0f else 180f
            // Starts edge-on at 90° and turns face-on over 400 ms.
            iv.rotationY = 90f
            iv.animate().rotationY(0f).setDuration(400).start()
        }
    }
}
