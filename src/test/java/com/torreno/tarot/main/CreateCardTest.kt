/*
 * Tests the create-card tab of the main activity, which is opened before each test. The pick
 * helper opens the pick-card sheet, waits for its grid to fill, taps a cell and confirms. The
 * first test picks a card and a style, submits with a prompt, and expects a generated image and a
 * single stored creation row. The second submits with no card picked and expects no image and no
 * row.
 */
package com.torreno.tarot.main

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torreno.tarot.App
import com.torreno.tarot.AppTest
import com.torreno.tarot.R
import com.torreno.tarot.tarot.dialog.PickCardListFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CreateCardTest : AppTest() {

    private lateinit var activity: MainActivity
    private lateinit var fragment: CreateCardFragment

    @Before
    fun openCreateTab() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.main_tab3).performClick()
        ShadowLooper.idleMainLooper()
        // single() fails setup unless exactly one create-card fragment has been added.
        fragment = activity.supportFragmentManager.fragments.filterIsInstance<CreateCardFragment>().single()
    }

    /** Opens the sheet behind [opener], taps the cell at [position] (none if null) and confirms. */
    private fun pick(opener: Int, position: Int?) {
        fragment.requireView().findViewById<View>(opener).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<PickCardListFragment>().single()
        val grid = sheet.binding.recyclerView
        // More than four laid-out cells means positions 0 to 4 exist, so any position the tests
        // pass can be tapped.
        waitFor { grid.childCount > 4 }
        if (position != null) grid.getChildAt(position).performClick()
        sheet.binding.sure.performClick()
        ShadowLooper.idleMainLooper()
        // The sheet must be gone after confirming, even when no cell was tapped.
        assertTrue(activity.supportFragmentManager.fragments.none { it is PickCardListFragment })
    }

    private fun rows() = runBlocking { App.db.creationDao().getAllHistory().first() }

    @Test
    fun pickedCardAndStyleAreGeneratedShownAndStored() {
        // Cell 1 of the card grid and cell 2 of the style grid are expected to be The Magician and
        // Monet-style, as asserted below.
        pick(R.id.cardLayout, 1)
        pick(R.id.styleLayout, 2)
        val view = fragment.requireView()
        assertEquals("The Magician", view.findViewById<TextView>(R.id.tvCardName).text.toString())
        assertEquals("Monet-style", view.findViewById<TextView>(R.id.tvStyle).text.toString())
        view.findViewById<View>(R.id.toggle).performClick()
        view.findViewById<EditText>(R.id.etPrompt).setText("at dawn")

        view.findViewById<View>(R.id.submit).performClick()
        val result = fragment.binding.ivResult
        waitFor { result.drawable != null && rows().isNotEmpty() }
        val row = rows().single()
        assertEquals(listOf("The Magician", "Monet-style", "at dawn"), listOf(row.card, row.style, row.text))
        assertTrue(row.imageUrl.startsWith(server.baseUrl() + "images/"))
        assertEquals(View.GONE, fragment.binding.progressView.visibility)
    }

    @Test
    fun submitWithoutAPickedCardSendsNothing() {
        pick(R.id.cardLayout, null)
        pick(R.id.styleLayout, 0)
        assertNull(fragment.cardName)
        fragment.binding.submit.performClick()
        assertEquals(View.GONE, fragment.binding.flResult.visibility)
        // No condition can be awaited when nothing should happen, so the test sleeps, then drains
        // the main looper before checking that no image or row appeared.
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        assertNull(fragment.binding.ivResult.drawable)
        assertTrue(rows().isEmpty())
    }
}
