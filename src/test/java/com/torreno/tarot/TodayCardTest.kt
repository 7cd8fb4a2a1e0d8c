/*
 * Two end-to-end tests of the daily card. The first rebuilds the home tab's view by detaching and
 * attaching its fragment, then taps the guide to start the daily draw and waits for a stored
 * result. It expects the home view to show that card, its orientation, rotation and
 * interpretation. The second places the app widget and checks its draw-today title, then follows
 * the widget's tap through the main activity to the daily draw. Finally it stores a reading,
 * requests a widget update and expects the title to show that reading.
 */
package com.torreno.tarot

import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.TextView
import androidx.startup.InitializationProvider
import app.tarot.TarotState
import com.torreno.tarot.main.MainActivity
import com.torreno.tarot.main.MainFragment
import com.torreno.tarot.tarot.TodayTarotActivity
import com.torreno.tarot.tarot.bean.TodayResult
import com.torreno.tarot.widget.AppWidget
import json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import prefs.Prefs

@RunWith(RobolectricTestRunner::class)
class TodayCardTest : AppTest() {

    @Test
    fun dailyCardIsDrawnStoredAndShownOnTheHomeTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val home = main.currentFragment as MainFragment
        assertEquals(View.VISIBLE, home.binding.todayDefaultLayout.visibility)
        // The view is rebuilt without a new onCreate, as a fragment detached and attached again.
        main.supportFragmentManager.beginTransaction().detach(home).commitNow()
        main.supportFragmentManager.beginTransaction().attach(home).commitNow()

        home.binding.guideView.performClick()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(TodayTarotActivity::class.java.name, open.component!!.className)
        Robolectric.buildActivity(TodayTarotActivity::class.java, open).setup()
        // Polls until the daily-draw activity has stored a result; the checks below then expect
        // the rebuilt home view to show it.
        waitFor { TarotState.getTodayResult() != null }

        val today = TarotState.getTodayResult()!!
        assertEquals(View.VISIBLE, home.binding.todayLayout.visibility)
        assertEquals(View.GONE, home.binding.todayDefaultLayout.visibility)
        assertEquals("${today.card} - ${TarotState.orientationLabel(today.upright)}", home.binding.cardName.text.toString())
        // An upright card is unrotated; a reversed one, or an upright value of null, is turned 180
        // degrees.
        assertEquals(if (today.upright == true) 0f else 180f, home.binding.cardIv.rotation)
        assertEquals(today.interpretation, home.binding.interpretation.text.toString())
    }

    @Test
    fun widgetRendersTheStoredReadingAndItsTapOpensTheDailyDraw() {
        val app = App.instance
        // The host starts WorkManager through the manifest's start-up provider; Robolectric installs no providers.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(AppWidget::class.java, R.layout.widget_tarot)
        val title = { widgets.getViewFor(id).findViewById<TextView>(R.id.widgetTitle).text.toString() }
        assertEquals(app.getString(R.string.widget_draw_today), title())

        // A tap with no reading today opens the daily draw.
        widgets.getViewFor(id).findViewById<View>(R.id.widgetRoot).performClick()
        val tap = shadowOf(app).nextStartedActivity
        assertEquals("widget", tap.getStringExtra("from"))
        // The widget's intent carries "from" = "widget", and the main activity is expected to
        // start the daily draw during setup.
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        assertEquals(TodayTarotActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // A reversed reading stamped with the current time, so it falls on today; its first seven
        // text fields are left empty.
        val reading = TodayResult("", "", "", "", "", "", "", System.currentTimeMillis(), "The Sun", false)
        // commit writes synchronously, unlike apply, so the widget update below reads the new
        // value.
        Prefs.preferences.edit().putString("tarot_today", Json.gson.toJson(reading)).commit()
        MainFragment.sendWidgetUpdate(app)
        ShadowLooper.idleMainLooper()
        assertEquals("The Sun - ${TarotState.orientationLabel(false)}", title())
    }
}
