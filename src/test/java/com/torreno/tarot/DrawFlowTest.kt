/*
 * Drives the tarot draw from entering a question, through choosing a spread and picking cards, to
 * the result pages and the saved history, against AppTest's server and Room database. It also
 * checks that a failed draw request closes the draw screen with a toast. Each screen is started
 * from the intent its predecessor recorded, so the flow follows the app's own navigation rather
 * than launching screens directly.
 */
package com.torreno.tarot

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import api.ApiService
import app.tarot.TarotState
import com.torreno.tarot.tarot.DrawCardActivity
import com.torreno.tarot.tarot.WriteQuestionActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import remote.ApiClient
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DrawFlowTest : AppTest() {

    /** Starts the activity the last screen started. */
    private fun next(from: Activity): Activity {
        val intent: Intent = shadowOf(from).nextStartedActivity
        // Robolectric only records startActivity, so the recorded intent, extras included, is used
        // to build and set up the next activity.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** Takes the topmost fan cards one by one until the spread is full, letting each land first. */
    private fun drawCards(draw: DrawCardActivity, count: Int) {
        // A second of idle time lets the card fan settle before the first click.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        repeat(count) {
            // 49 - it takes the last child first, then the one before it, so each click lands on a
            // card not yet taken.
            draw.binding.tarotLayout.getChildAt(49 - it).performClick()
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        }
    }

    @Test
    fun oneAndThreeCardDrawsRunFromTheQuestionToTheHistory() {
        for ((spread, size) in listOf(R.id.singleSpread to 1, R.id.threeSpread to 3)) {
            val ask = Robolectric.buildActivity(WriteQuestionActivity::class.java).setup().get()
            ask.findViewById<EditText>(R.id.etQuestion).setText("Question $size")
            ask.findViewById<View>(R.id.submit).performClick()
            val select = next(ask)
            select.findViewById<View>(spread).performClick()
            val draw = next(select) as DrawCardActivity
            // One click more than the spread size, and the next assertion shows that the extra
            // pick is not added.
            drawCards(draw, size + 1)
            assertEquals(size, draw.drawnCards.size)
            // Waits for the draw screen to close before reading the result screen it started.
            waitFor { draw.isFinishing }

            var result = next(draw)
            assertEquals(draw.drawnCards, TarotState.currentDraw!!.cards.map { it.cardName })
            // One next click per card walks through the result pages.
            repeat(size) { result.findViewById<View>(R.id.next).performClick() }
            next(result)
            // Completing the flow must finish the question, spread and result screens.
            waitFor { ask.isFinishing && select.isFinishing && result.isFinishing }
        }
        val rows = runBlocking { App.db.historyDao().getAllHistory().first() }
        // getAllHistory lists the later three-card draw first.
        assertEquals(listOf("Question 3" to 3, "Question 1" to 1), rows.map { it.question to it.mode })
        assertEquals(3, rows[0].cards!!.size)
    }

    @Test
    fun failedDrawRequestClosesTheDrawScreenWithTheMessage() {
        val port = ServerSocket(0).use { it.localPort }
        // Replaces the shared service with one aimed at a closed port, so the draw request fails
        // to connect.
        ApiClient.service = ApiClient.restClient.newBuilder().baseUrl("http://127.0.0.1:$port/").build()
            .create(ApiService::class.java)
        // Sets a one-card spread directly, since this draw screen is launched without the
        // selection screen.
        TarotState.count = 1
        val draw = Robolectric.buildActivity(DrawCardActivity::class.java).setup().get()
        drawCards(draw, 1)
        waitFor { draw.isFinishing }
        assertEquals("Network error, please check and try again.", ShadowToast.getTextOfLatestToast())
    }
}
