/*
 * Checks on a Robolectric-built main activity that the bottom tabs switch fragments. It starts on
 * the home fragment, then clicks the other tabs in turn and ends on the first again. After each
 * click exactly one fragment must be visible, of that tab's class, with its view shown and the tab
 * selected. Finally it recreates the activity and expects the fragment manager to hold only a home
 * fragment.
 */
package com.torreno.tarot

import com.factory.framework.base.BaseTabOptionFragment
import com.torreno.tarot.main.CreateCardFragment
import com.torreno.tarot.main.InfoFragment
import com.torreno.tarot.main.MainActivity
import com.torreno.tarot.main.MainFragment
import com.torreno.tarot.main.WidgetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainTabsTest : AppTest() {

    @Test
    fun tappingEachTabShowsItsFragmentAndHidesTheOthers() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Runs work posted to the main thread, such as pending fragment transactions, before the
        // first check.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.currentFragment is MainFragment)
        val tabs = listOf(
            R.id.main_tab2 to WidgetFragment::class.java,
            R.id.main_tab3 to CreateCardFragment::class.java,
            R.id.main_tab4 to InfoFragment::class.java,
            R.id.main_tab1 to MainFragment::class.java,
        )
        for ((tabId, fragmentClass) in tabs) {
            activity.findViewById<android.view.View>(tabId).performClick()
            ShadowLooper.idleMainLooper()
            // Comparing the visible fragments' classes to a one-element list fails if the previous
            // tab's fragment is still visible beside the new one.
            val shown = activity.supportFragmentManager.fragments.filter { it.isVisible }
            assertEquals(listOf(fragmentClass), shown.map { it.javaClass })
            assertTrue((shown[0] as BaseTabOptionFragment).view!!.isShown)
            assertTrue(activity.findViewById<android.view.View>(tabId).isSelected)
        }
        // Recreated from saved state, e.g. on rotation: one fragment per opened tab, not the old ones beside new ones.
        val again = controller.recreate().get()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(MainFragment::class.java), again.supportFragmentManager.fragments.map { it.javaClass })
    }
}
