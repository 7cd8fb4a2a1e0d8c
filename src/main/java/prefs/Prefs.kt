/*
 * Gives the private "tarot" preference file, looked up through the app context on each access.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import com.torreno.tarot.App

/** The app's one preference file. */
object Prefs {
    val preferences: SharedPreferences get() = App.instance.getSharedPreferences("tarot", Context.MODE_PRIVATE)
}
