/*
 * Checks where the art gallery gets its items and what each row of the info tab opens. The gallery
 * shows the server's papers until accepting the consent dialog makes PapersSaveTask write the
 * papers file, and after that the gallery reads the file. Each info row either starts an activity,
 * a view intent or a mail intent, or shows a dialog titled with its string.
 */
package com.torreno.tarot

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.torreno.tarot.main.MainActivity
import com.torreno.tarot.tarot.ArtGalleryActivity
import com.torreno.tarot.tarot.CreationHistoryActivity
import com.torreno.tarot.tarot.HistoryDrawActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import prefs.Prefs
import tarot.data.PapersSaveTask

@RunWith(RobolectricTestRunner::class)
class GalleryInfoTest : AppTest() {

    /**
     * Opens a fresh gallery and waits until its adapter has items, so an empty list ends in a
     * timeout.
     */
    private fun galleryItems(): Int {
        val gallery = Robolectric.buildActivity(ArtGalleryActivity::class.java).setup().get()
        waitFor { gallery.recyclerView.adapter!!.itemCount > 0 }
        return gallery.recyclerView.adapter!!.itemCount
    }

    @Test
    fun galleryReadsThePapersFileThatConsentWritesAndTheServerWithoutIt() {
        val file = PapersSaveTask.paperFile()
        // Tables are cleared before each test but this file is not, so it must start absent for
        // the gallery to use the server.
        assertFalse(file.exists())
        // The six items come from the server while no papers file exists.
        assertEquals(6, galleryItems())

        Robolectric.buildActivity(MainActivity::class.java).setup()
        val consent = ShadowDialog.getLatestDialog() as AlertDialog
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(Prefs.preferences.getBoolean("tarot_privacy", false))
        // The file is written in the background after consent, so the test polls for it.
        waitFor { file.exists() }
        assertTrue(file.readText().contains("paper6.png"))

        // A one-record file replaces the saved one, and a gallery showing one item proves that the
        // file, not the server, is read.
        file.writeText("""{"page":1,"records":[{"id":1,"imageUrl":"${server.baseUrl()}images/paper1.png","width":240,"height":360}]}""")
        assertEquals(1, galleryItems())
    }

    @Test
    fun eachInfoRowOpensItsTarget() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Switching to main_tab4 brings the info rows used below into the view.
        main.findViewById<View>(R.id.main_tab4).performClick()
        ShadowLooper.idleMainLooper()
        // Clicks a row and returns the intent it started. nextStartedActivity also removes that
        // intent, so each check sees only its own row's intent.
        val opened = { row: Int ->
            main.findViewById<View>(row).performClick()
            shadowOf(main).nextStartedActivity
        }
        assertEquals(HistoryDrawActivity::class.java.name, opened(R.id.question).component!!.className)
        assertEquals(ArtGalleryActivity::class.java.name, opened(R.id.gallery).component!!.className)
        assertEquals(CreationHistoryActivity::class.java.name, opened(R.id.creation).component!!.className)
        // The apps row opens a VIEW intent and the support row a mailto one.
        assertEquals(Intent.ACTION_VIEW, opened(R.id.apps).action)
        assertEquals("mailto", opened(R.id.support).data!!.scheme)
        // Privacy and terms open a dialog instead of an activity, and its title must match the
        // row's string.
        for ((row, title) in listOf(R.id.privacy to R.string.info_privacy, R.id.term to R.string.info_term)) {
            main.findViewById<View>(row).performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(main.getString(title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        }
    }
}
