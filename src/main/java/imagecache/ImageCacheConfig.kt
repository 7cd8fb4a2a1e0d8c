package imagecache

import android.content.Context
import java.io.File

/** Where and how large the image cache is. */
object ImageCacheConfig {
    /**
     * All three stay null or zero until something sets them.
     */
    var context: Context? = null
    var directory: File? = null
    var maxSize = 0L
}
