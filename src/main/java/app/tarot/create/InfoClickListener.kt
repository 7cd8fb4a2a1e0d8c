package app.tarot.create

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.torreno.tarot.R
import com.torreno.tarot.main.InfoFragment
import com.torreno.tarot.tarot.ArtGalleryActivity
import com.torreno.tarot.tarot.CreationHistoryActivity
import com.torreno.tarot.tarot.HistoryDrawActivity

/**
 * The Info tab's rows: 0 readings, 1 gallery, 2 more apps, 3 support, 4 privacy policy, 5 terms, 6 creations.
 */
class InfoClickListener(private val fragment: InfoFragment, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val context = fragment.requireContext()
        when (mode) {
            0 -> context.startActivity(Intent(context, HistoryDrawActivity::class.java))
            1 -> context.startActivity(Intent(context, ArtGalleryActivity::class.java))
            2 -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.more_apps_url))))
            3 -> context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.support_email))))
            4 -> showText(R.string.info_privacy, R.string.privacy_text)
            5 -> showText(R.string.info_term, R.string.term_text)
            else -> context.startActivity(Intent(context, CreationHistoryActivity::class.java))
        }
    }

    private fun showText(title: Int, text: Int) {
        AlertDialog.Builder(fragment.requireContext()).setTitle(title).setMessage(text)
            .setPositiveButton(android.R.string.ok, null).show()
    }
}
