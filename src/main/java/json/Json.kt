package json

import com.google.gson.Gson

/** The app's shared Gson. */
object Json {
    /**
     * One instance with default settings, shared by every caller.
     */
    val gson = Gson()
}
