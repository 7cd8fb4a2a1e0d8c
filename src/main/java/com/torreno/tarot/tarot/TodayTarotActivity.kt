/*
 * onCreate wires Save first, then either renders the result from TarotState.getTodayResult or
 * calls draw. draw picks a random name from TarotState.history and a coin-flip orientation, then
 * requests todayReading. On success it completes the response with the time, card and orientation
 * before persisting it, rendering it and posting the event. show fills the views and reveals
 * todayContent, which saveImage renders to a bitmap.
 */
package com.torreno.tarot.tarot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.tarot.TarotState
import app.util.Photos
import callback.ResultCallback
import com.factory.framework.base.BaseToolbarActivity
import com.torreno.tarot.R
import com.torreno.tarot.tarot.bean.TodayResult
import events.TodayTarotEvent
import json.Json
import org.greenrobot.eventbus.EventBus
import prefs.Prefs
import remote.ApiClient
import screens.SavePhotoResultTask
import kotlin.random.Random

/**
 * Today's card: with no reading today it draws one card and its orientation and asks the server for the
 * reading, which is stored under "tarot_today" and announced with TodayTarotEvent; otherwise it shows the
 * stored one.
 */
class TodayTarotActivity : BaseToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_today_tarot)
        setTitle(R.string.today_card)
        findViewById<View>(R.id.save).setOnClickListener { saveImage() }
        val today = TarotState.getTodayResult()
        if (today != null) {
            show(today)
        } else {
            draw()
        }
    }

    private fun draw() {
        // Requires a non-empty history, because Random.nextInt(0) throws; with 22 names the index
        // runs from 0 to 21.
        val card = TarotState.history[Random.nextInt(TarotState.history.size)]
        val upright = Random.nextBoolean()
        showLoading(null)
        subscribeAndObserve(ApiClient.service.todayReading(card, upright), object : ResultCallback<TodayResult>() {
            override fun onSuccess(data: TodayResult) {
                // Set before serializing, so the stored JSON and the posted event carry the
                // locally drawn card and orientation and the time of this draw.
                data.timestamp = System.currentTimeMillis()
                data.card = card
                data.upright = upright
                // apply writes asynchronously, and show and the event do not wait for it.
                Prefs.preferences.edit().putString("tarot_today", Json.gson.toJson(data)).apply()
                show(data)
                EventBus.getDefault().post(TodayTarotEvent(data))
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                loadingDialog?.cancel()
            }

            override fun onComplete() {
                loadingDialog?.cancel()
            }
        })
    }

    private fun show(result: TodayResult) {
        val cardIv = findViewById<ImageView>(R.id.cardIv)
        // No image is set when card is null or its name has no resource, so the view keeps
        // whatever it held before.
        result.card?.let { TarotState.getIndexByName(it) }?.let { cardIv.setImageResource(it) }
        // A reversed card is drawn upside down
        cardIv.rotation = if (result.upright == false) 180f else 0f
        findViewById<TextView>(R.id.cardName).text = "%s - %s".format(result.card, TarotState.orientationLabel(result.upright))
        findViewById<TextView>(R.id.interpretation).text = result.interpretation
        findViewById<TextView>(R.id.details).text = getString(R.string.today_details,
            result.keyWords, result.todo, result.dont, result.color, result.number, result.food)
        findViewById<View>(R.id.todayContent).visibility = View.VISIBLE
    }

    /** Saves the reading as a picture. */
    private fun saveImage() {
        // The size check comes first because createBitmap throws on a zero width or height, for
        // example before todayContent is laid out; in that case ok is false. A 1080 by 1600 view
        // gives 1,728,000 pixels at 4 bytes each, about 6.9 MB.
        val content = findViewById<View>(R.id.todayContent)
        val ok = content.width > 0 && content.height > 0 && Photos.save(
            Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888).also { content.draw(Canvas(it)) },
            "tarot_today_${System.currentTimeMillis()}")
        // Posted to the main looper, so the result task runs after this click handler returns.
        Handler(Looper.getMainLooper()).post(SavePhotoResultTask(2, ok))
    }
}
