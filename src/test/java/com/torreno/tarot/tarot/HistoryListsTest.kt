/*
 * Tests the two history screens against the app database. Each screen starts with one placeholder
 * cell. The test then inserts rows with createdAt 1000 and 2000 through the DAO, waits for two
 * real cells and expects the newer one first. Tapping the top draw reading opens the summary
 * screen with its question, summary and cards, and must not store a third row. Tapping the top
 * creation opens the image preview with its name and URL, and starts no other activity.
 */
package com.torreno.tarot.tarot

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.tarot.TarotState
import com.torreno.tarot.App
import com.torreno.tarot.AppTest
import com.torreno.tarot.R
import com.torreno.tarot.tarot.bean.Card
import com.torreno.tarot.tarot.bean.CreationHistory
import com.torreno.tarot.tarot.bean.DrawHistory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HistoryListsTest : AppTest() {

    /** The texts of view [id] in the cells the list shows, top to bottom. */
    private fun RecyclerView.texts(id: Int) =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun drawHistoryListsNewestFirstAndReopensTheReadingWithoutSavingIt() {
        val activity = Robolectric.buildActivity(HistoryDrawActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // An empty history shows a single cell whose title is the empty-content string.
        waitFor { list.childCount == 1 }
        assertEquals(listOf(activity.getString(R.string.EmptyContent)), list.texts(R.id.title))

        val dao = App.db.historyDao()
        val cards = listOf(Card("The Sun", true, "Joy."))
        runBlocking {
            dao.insertHistory(DrawHistory(createdAt = 1_000, question = "Old?", summary = "Old reading", cards = cards, mode = 1))
            dao.insertHistory(DrawHistory(createdAt = 2_000, question = "New?", summary = "New reading", cards = cards, mode = 3))
        }
        // The placeholder cell has a title view and real cells do not, so a null title in the top
        // cell shows the rows are bound, not just counted.
        waitFor { list.childCount == 2 && list.getChildAt(0).findViewById<TextView>(R.id.title) == null }
        // createdAt 2000 is newer than 1000, so "New?" comes first.
        assertEquals(listOf("New?", "Old?"), list.texts(R.id.question))

        list.getChildAt(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SummaryActivity::class.java.name, intent.component!!.className)
        val summary = Robolectric.buildActivity(SummaryActivity::class.java, intent).setup().get()
        assertEquals("New?", summary.findViewById<TextView>(R.id.question).text.toString())
        assertEquals("New reading", summary.findViewById<TextView>(R.id.summary).text.toString())
        // The reopened reading's cards are expected in TarotState.currentDraw.
        assertEquals(cards, TarotState.currentDraw!!.cards)
        // Reopening a saved reading must not store it again.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals(2, runBlocking { dao.getAllHistory().first() }.size)
    }

    @Test
    fun creationHistoryListsNewestFirstAndOpensThePicture() {
        val activity = Robolectric.buildActivity(CreationHistoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.childCount == 1 }
        assertEquals(listOf(activity.getString(R.string.EmptyContent)), list.texts(R.id.title))

        runBlocking {
            val dao = App.db.creationDao()
            dao.insertHistory(CreationHistory(createdAt = 1_000, card = "The Moon", style = "Sketch", text = "", imageUrl = "http://127.0.0.1:9/a.png"))
            dao.insertHistory(CreationHistory(createdAt = 2_000, card = "The Star", style = "Ghibli", text = "", imageUrl = "http://127.0.0.1:9/b.png"))
        }
        // Same check as for draws: two cells, and no placeholder title in the top one.
        waitFor { list.childCount == 2 && list.getChildAt(0).findViewById<TextView>(R.id.title) == null }
        assertEquals(listOf("The Star", "The Moon"), list.texts(R.id.card))

        list.getChildAt(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TarotImagePreviewActivity::class.java.name, intent.component!!.className)
        assertEquals("The Star", intent.getStringExtra("name"))
        assertEquals("http://127.0.0.1:9/b.png", intent.getStringExtra("url"))
        // null means the tap started no second activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
