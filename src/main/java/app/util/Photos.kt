package app.util

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.torreno.tarot.App
import screens.SavePhotoResultTask
import storage.StorageDirs
import java.io.File
import kotlin.concurrent.thread

/**
 * Saves pictures into the app's Pictures folder and reports through SavePhotoResultTask on the main thread.
 */
object Photos {

    /** Writes [bitmap] as a PNG; false when it could not be written. */
    fun save(bitmap: Bitmap, name: String): Boolean = try {
        val dir = File(StorageDirs.rootPath, "Pictures").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    } catch (e: Exception) {
        false
    }

    /** Downloads the picture at [url] through Glide and saves it; [source] is SavePhotoResultTask's source. */
    fun saveUrl(url: String, source: Int) {
        thread {
            val ok = try {
                save(Glide.with(App.instance).asBitmap().load(url).submit().get(), "tarot_${System.currentTimeMillis()}")
            } catch (e: Exception) {
                false
            }
            Handler(Looper.getMainLooper()).post(SavePhotoResultTask(source, ok))
        }
    }
}
