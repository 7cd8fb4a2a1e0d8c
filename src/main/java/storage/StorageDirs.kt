package storage

import com.torreno.tarot.App

/** The app's storage root: its external files directory, or its internal one where there is none. */
object StorageDirs {
    /**
     * Null until init runs; getExternalFilesDir returns null when shared storage is unavailable.
     */
    var rootPath: String? = null

    fun init() {
        rootPath = (App.instance.getExternalFilesDir(null) ?: App.instance.filesDir).absolutePath
    }
}
