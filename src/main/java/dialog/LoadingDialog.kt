/*
 * Builds the loading dialog from its layout, shows the message from config, and hides the message
 * view when there is none.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.torreno.tarot.R
import loading.DialogConfig

/**
 * A spinner with the message of [config]; it cannot be cancelled by the user.
 */
class LoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * Only onCreate reads this, so it must be set before the dialog is first shown.
     */
    var config: DialogConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        setCancelable(false)
        val message = findViewById<TextView>(R.id.loadingMessage)
        message.text = config?.message
        message.visibility = if (config?.message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
