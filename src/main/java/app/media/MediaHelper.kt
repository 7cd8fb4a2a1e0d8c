/*
 * Combines several framework hooks in one lazily created singleton: a Glide cache-key updater, a
 * bitmap pool, an uncaught-throwable strategy, a media initializer and an RxJava error function.
 * The pool keeps no bitmaps: it allocates a new one on each get and recycles on put, so no state
 * is shared between calls. The media hooks pass an AssetFileDescriptor region to a retriever or
 * extractor. The companion adds a binary search over newline-separated rules and builders for
 * UTF-8 and hex ByteStrings. The file-level suppression lets this code use members that are not
 * otherwise visible here, such as ByteString.utf8.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media

import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.util.Log
import androidx.core.net.ParseException
import app.buffer.hexDigitToInt
import okio.ByteString
import com.bumptech.glide.load.Option.CacheKeyUpdater
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy
import decode.MediaInitializer
import com.google.gson.JsonParseException
import failure.ApiException
import failure.ResponseException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import javax.net.ssl.SSLHandshakeException
import org.json.JSONException

/**
 * 处理图片、视频和音频数据
 */
class MediaHelper : CacheKeyUpdater<Any>, BitmapPool, UncaughtThrowableStrategy, MediaInitializer,
    Function<Throwable, ObservableSource<Any>> {

    /**
     * Leaves the digest untouched, so this option adds nothing to cache keys.
     */
    override fun update(bytes: ByteArray, o: Any, digest: MessageDigest) {
    }

    /**
     * A maximum size of 0, together with the no-op multiplier and trim methods, means the pool
     * holds nothing.
     */
    override fun getMaxSize(): Long = 0

    override fun setSizeMultiplier(sizeMultiplier: Float) {
    }

    /**
     * Both getDirty and get allocate a new bitmap on each call, so neither returns a reused
     * bitmap.
     */
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)

    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)

    /**
     * Recycles the bitmap immediately instead of keeping it, so a caller must not touch a bitmap
     * after passing it here.
     */
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * The throwable is logged only when the tag is loggable at ERROR, and it is not rethrown from
     * here.
     */
    override fun handle(throwable: Throwable) {
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", throwable)
        }
    }

    override fun trimMemory(value: Int) {
    }

    override fun clearMemory() {
    }

    /**
     * o must be an AssetFileDescriptor, or the cast throws; the offset and length limit reading to
     * the asset's region of the file descriptor.
     */
    override fun initRetriever(retriever: MediaMetadataRetriever, o: Any?) {
        val afd = o as AssetFileDescriptor
        retriever.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
    }

    @Throws(IOException::class)
    override fun initExtractor(extractor: MediaExtractor, o: Any?) {
        // Follows the same cast and region rule as initRetriever; setDataSource may throw
        // IOException, which is declared for Java callers.
        val afd = o as AssetFileDescriptor
        extractor.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
    }

    /**
     * The first matching branch wins. An ApiException passes through unchanged, while HTTP, parse
     * and connectivity errors are wrapped in a ResponseException with a matching displayMessage,
     * and anything else becomes "Unknown error". For example, a SocketTimeoutException asks the
     * user to check and retry. Subscribers receive the result through onError.
     */
    fun toErrorObservable(o: Any?): Any {
        val throwable = o as Throwable

        val exception: Exception = when (throwable) {
            is HttpException ->
                ResponseException(throwable).apply {
                    displayMessage = "Network error"
                }
            is ApiException -> throwable
            is JsonParseException, is JSONException, is ParseException ->
                ResponseException(throwable).apply {
                    displayMessage = "Data parsing error"
                }
            is SocketTimeoutException, is SSLHandshakeException, is UnknownHostException,
                is UnknownServiceException, is ConnectException ->
                ResponseException(throwable).apply {
                    displayMessage = "Network error, please check and try again."
                }
            else -> ResponseException(throwable).apply {
                displayMessage = "Unknown error"
            }
        }

        return Observable.error<Any>(exception)
    }

    /** The request pipeline's error stage: [toErrorObservable] as an RxJava function. */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Throwable): ObservableSource<Any> = toErrorObservable(t) as ObservableSource<Any>

    companion object {
        @JvmField
        var instance: MediaHelper? = null

        @JvmStatic
        fun getInstance(): MediaHelper {
            // The outer check skips locking once an instance exists, and the inner check stops a
            // thread that waited on the lock from creating a second one. Because instance is a
            // public field, any value assigned to it is returned here.
            if (instance == null) {
                synchronized(MediaHelper::class.java) {
                    if (instance == null) {
                        instance = MediaHelper()
                    }
                }
            }
            return instance!!
        }

        /**
         * Binary search over the newline-separated rules in [rule] for a line equal to the
         * labels of [segments] from [segmentIndex] on, joined with dots.
         */
        @JvmStatic
        fun findMatchingRule(rule: ByteArray, segments: Array<ByteArray>, segmentIndex: Int): String? {
            var rangeStart = 0
            var rangeEnd = rule.size
            while (rangeStart < rangeEnd) {
                // Back up to the start of the line that holds the midpoint.
                var currentIndex = (rangeStart + rangeEnd) / 2
                // Stops at the previous newline or at -1, so a midpoint on the first line gives
                // lineStart 0.
                while (currentIndex > -1 && rule[currentIndex] != '\n'.code.toByte()) {
                    currentIndex--
                }
                val lineStart = currentIndex + 1
                var endOffset = 1
                // endOffset starts at 1, so each line needs at least one byte, and every line, the
                // last included, must end with a newline for this scan to stop inside the array.
                // lineEnd is that newline's index, and lineLength excludes it.
                while (rule[lineStart + endOffset] != '\n'.code.toByte()) {
                    endOffset++
                }
                val lineEnd = lineStart + endOffset
                val lineLength = lineEnd - lineStart

                var segIndex = segmentIndex
                var expectDot = false
                var byteIndex = 0
                var ruleIndex = 0
                var compareResult = 0
                // Compares the labels, with a dot between them, as unsigned bytes against the
                // line. The loop stops at the first difference, at the line's end or at the last
                // label's end. byteIndex is set to -1 so that it reaches 0 after the dot. Example:
                // labels b and c match line b.c, and the loop stops with ruleIndex 3 equal to
                // lineLength.
                while (true) {
                    val segmentByte: Int
                    if (expectDot) {
                        segmentByte = '.'.code
                        expectDot = false
                    } else {
                        segmentByte = segments[segIndex][byteIndex].toInt() and 0xff
                    }
                    val ruleByte = rule[lineStart + ruleIndex].toInt() and 0xff
                    compareResult = segmentByte - ruleByte
                    if (compareResult != 0) {
                        break
                    }
                    ruleIndex++
                    byteIndex++
                    if (ruleIndex == lineLength) {
                        break
                    }
                    if (segments[segIndex].size != byteIndex) {
                        continue
                    }
                    if (segIndex == segments.size - 1) {
                        break
                    }
                    segIndex++
                    expectDot = true
                    byteIndex = -1
                }
                // A positive difference moves the search past this line; a negative one falls
                // through to search before it.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        rangeStart = lineEnd + 1
                        continue
                    }
                    // On an equal prefix, the remaining lengths decide the direction. In the b.c
                    // example both are 0, so the line is returned; more label bytes move the
                    // search after the line, and fewer move it before.
                    val ruleBytesLeft = lineLength - ruleIndex
                    var segmentBytesLeft = segments[segIndex].size - byteIndex
                    for (i in segIndex + 1 until segments.size) {
                        segmentBytesLeft += segments[i].size
                    }
                    if (segmentBytesLeft >= ruleBytesLeft) {
                        if (segmentBytesLeft <= ruleBytesLeft) {
                            return String(rule, lineStart, lineLength, StandardCharsets.UTF_8)
                        }
                        rangeStart = lineEnd + 1
                        continue
                    }
                }
                // currentIndex is the newline before this line, or -1 for the first line, which
                // ends the loop.
                rangeEnd = currentIndex
            }
            return null
        }

        @JvmStatic
        fun encodeUtf8(text: String): ByteString {
            val byteArray = text.toByteArray(Charsets.UTF_8)
            val byteString = ByteString(byteArray)
            // Presets the cached string so that a later utf8() call returns text without decoding
            // the bytes.
            byteString.utf8 = text
            return byteString
        }

        @JvmStatic
        fun decodeHex(s: String): ByteString {
            // Odd-length input throws IllegalArgumentException; an empty string gives an empty
            // ByteString.
            require(s.length % 2 == 0) { "Unexpected hex string: $s" }

            val result = ByteArray(s.length / 2)
            for (i in result.indices) {
                // The first digit of each pair forms the high four bits and the second the low
                // four; digit values 1 and 15 give 16 + 15 = 31.
                val d1 = hexDigitToInt(s[i * 2]) shl 4
                val d2 = hexDigitToInt(s[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return ByteString(result)
        }
    }
}
