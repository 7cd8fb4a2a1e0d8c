package app.util

import android.widget.Toast
import androidx.annotation.StringRes
import com.torreno.tarot.App

object Toasts {

    @JvmStatic
    fun show(@StringRes resId: Int) {
        show(App.instance.getString(resId))
    }

    @JvmStatic
    fun show(text: CharSequence?) {
        if (!text.isNullOrEmpty()) {
            Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show()
        }
    }
}
