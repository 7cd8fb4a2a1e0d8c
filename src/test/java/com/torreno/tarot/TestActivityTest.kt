/*
 * Builds TestActivity with Robolectric and checks its layout: the pager field is the view with
 * that id, keeps three pages off screen, has 20 dp side padding and spans the window, and a list
 * is present. It then checks that a result sent through onActivityResult reaches a queued pending
 * callback and empties the queue.
 */
package com.torreno.tarot

import android.app.Activity
import android.content.ComponentName
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.SizeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TestActivityTest {
    @Test
    fun opensWithItsPagerAndList() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        // getActivityInfo throws NameNotFoundException when the activity is not declared in the
        // manifest, so this line fails the test in that case.
        activity.packageManager.getActivityInfo(ComponentName(activity, TestActivity::class.java), 0) // declared
        val pager = activity.viewPager
        assertEquals(pager, activity.findViewById(R.id.viewPager))
        assertEquals(3, pager.offscreenPageLimit)
        assertEquals(listOf(SizeUtil.dpToPx(20), SizeUtil.dpToPx(20)), listOf(pager.paddingLeft, pager.paddingRight))
        assertNotNull(activity.findViewById<RecyclerView>(R.id.recyclerview))
        assertEquals(activity.window.decorView.width, pager.width) // laid out full width

        var result: ActivityResult? = null
        activity.pendingTasks.add(ActivityResultCallback { result = it })
        activity.onActivityResult(1, Activity.RESULT_OK, null)
        assertEquals(Activity.RESULT_OK, result!!.resultCode) // the pending task takes the result
        assertTrue(activity.pendingTasks.isEmpty())
    }
}
