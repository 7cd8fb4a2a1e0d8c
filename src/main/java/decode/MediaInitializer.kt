package decode

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import java.io.IOException

/**
 * Points a video retriever or extractor at a data source of the type the implementation expects
 * (Glide 4.12's VideoDecoder has no public hook for this).
 */
interface MediaInitializer {
    /**
     * source is Any?, so each implementation checks for the data source type it expects.
     */
    fun initRetriever(retriever: MediaMetadataRetriever, source: Any?)

    @Throws(IOException::class)
    fun initExtractor(extractor: MediaExtractor, source: Any?)
}
