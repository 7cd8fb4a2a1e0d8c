/*
 * Wraps many unrelated callback interfaces in a single object: each constructor picks an integer
 * kind and a payload, and each interface method casts the payload to the one type it needs and
 * works on it. The kind only steers behaviour in inject and onApplyWindowInsets; everywhere else
 * the caller must pair the instance with the matching method, or the cast throws
 * ClassCastException. The Observer methods forward to a downstream observer held in the payload,
 * turning responses and errors into Result values. The other methods build caches, loaders and
 * request options, write streams to files, handle pinch zoom, register view types and apply window
 * insets.
 */
package app.wrap

import retrofit2.adapter.rxjava2.Result
import retrofit2.Converter
import retrofit2.Response
import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.core.util.ObjectsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.cache.DiskCache
import cache.DiskStoreFactory
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import material.AppBarLayout
import material.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import material.ScrimInsetsFrameLayout
import okhttp3.ConnectionPool
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import io.reactivex.exceptions.CompositeException
import gesture.ScaleHandler
import items.ItemModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Optional
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import loader.Loader
import loader.LoaderFactory
import loader.LoaderSource
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.util.LruCache
import loader.SourceLoader
import okhttp3.ResponseBody
import photo.PhotoAttacher
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.exceptions.Exceptions
import registry.ViewTypeRegistry
import com.bumptech.glide.request.RequestOptions
import sheet.EdgeCallback
import sheet.SheetDialog
import threads.WorkerThreadFactory
import urlloader.UrlLoader
import viewtypes.ViewTypeEntry

// One class serving many roles; `kind` selects the role and `payload` holds its state.
class TaggedHolder(kind: Int, payload: Any?) : com.bumptech.glide.Glide.RequestOptionsFactory, OnApplyWindowInsetsListener, ScaleHandler,
    Converter<Any?, Any?>, Observer<Any>, DiskStoreFactory, LoaderFactory, Encoder<Any>, ViewTypeRegistry {
    /**
     * Copies the builder's experiments into a new HashMap and wraps it as unmodifiable, so later
     * changes to the builder's map do not reach this holder.
     */
    constructor(source: glide.ExperimentsBuilder) : this(3, Collections.unmodifiableMap(HashMap(source.experiments)))
    /**
     * Builds the payload from the kind alone; kinds that initPayload does not handle get a null
     * payload.
     */
    constructor(kind: Int) : this(kind, initPayload(kind))
    constructor(context: Context) : this(15, context)
    constructor(group: ViewGroup) : this(9, group.overlay)
    /**
     * No core threads, no upper thread limit and a SynchronousQueue: each task goes straight to an
     * idle thread or a new one, and idle threads end after 60 seconds.
     */
    constructor(threadFactory: WorkerThreadFactory) : this(
        26, ThreadPoolExecutor(
            0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory
        )
    )

    /**
     * Fixed at construction; only inject and onApplyWindowInsets read it.
     */
    val kind: Int
    /**
     * Mutable and exposed as a plain Java field, so other code can swap the payload after
     * construction.
     */
    @JvmField
    var payload: Any?

    init {
        this.kind = kind
        this.payload = payload
    }

    companion object {
        private fun initPayload(kind: Int): Any? {
            when (kind) {
                10 -> {
                    // The UTF-8 bytes of this literal are used directly as the HMAC key.
                    val algo = "SignaturePlugin"
                    val alg = "HmacSHA256"
                    val keyBytes = algo.toByteArray(StandardCharsets.UTF_8)
                    try {
                        val keyspec = SecretKeySpec(keyBytes, alg)
                        val mac = Mac.getInstance(alg)
                        mac.init(keyspec)
                        return mac
                    } catch (e: NoSuchAlgorithmException) {
                        // Both checked crypto failures are rethrown unchecked, so construction
                        // fails at once rather than leaving a null Mac.
                        throw IllegalArgumentException(e)
                    } catch (e: InvalidKeyException) {
                        throw IllegalArgumentException(e)
                    }
                }
                12 -> return SparseArray<Any?>()
                17 -> return LoaderSource(7)
                18 -> return LruCache<Any, Any>(500L)
                // Kind 20 wraps a kind-18 holder, which carries an LruCache of 500.
                20 -> return TaggedHolder(18)
                22 -> {
                    // OkHttp pool that keeps at most 5 idle connections, each for up to 5 minutes.
                    return ConnectionPool(5, 5L, TimeUnit.MINUTES)
                }
                27 -> return LinkedHashSet<Any?>()
            }
            return null
        }
    }

    /**
     * Returns null, meaning no disk cache, when the Context has no cache directory or the
     * subfolder can neither be found nor created.
     */
    override fun buildDiskStore(): DiskCache? {
        val cacheDir = (this.payload as Context).cacheDir
        val file = if (cacheDir == null) null else File(cacheDir, "image_manager_disk_cache")
        if (file == null) {
            return null
        }
        // mkdirs is tried only when the path is not already a directory; a false result there
        // means creation failed.
        if (!file.isDirectory && !file.mkdirs()) {
            return null
        }
        return DiskLruCacheWrapper.create(file, DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE.toLong())
    }

    override fun build(): RequestOptions {
        // A null payload falls back to default RequestOptions.
        val result = this.payload as RequestOptions?
        return result ?: RequestOptions()
    }

    fun onScale(scaleFactor: Float, focusX: Float, focusY: Float) {
        val obj = this.payload as PhotoAttacher
        // Zooming in is allowed only while below maxScale, and zooming out always. With current 3
        // and max 3, a factor of 1.2 is skipped while 0.8 is applied.
        if (obj.currentScale() < obj.maxScale || scaleFactor < 1.0f) {
            val m = obj.scaleMatrix
            m.postScale(scaleFactor, scaleFactor, focusX, focusY)
            obj.applyMatrix()
        }
    }

    override fun onNext(value: Any) {
        // A null response is turned into an error; a non-null response is passed on as a new
        // Result, not as the response itself.
        val container = value as Response<Any?>?
        if (container == null) {
            throw NullPointerException("response == null")
        }
        // Result.response wraps the successful response so downstream always gets Result objects.
        val result = Result.response(container)
        val observer = this.payload as Observer<Any>
        observer.onNext(result)
    }

    override fun onComplete() {
        val obj = this.payload as Observer<Any>
        obj.onComplete()
    }

    override fun inject(factory: MultiModelLoaderFactory): Loader {
        // Any kind but 17 expects the payload to be another TaggedHolder and hands it to a
        // UrlLoader.
        if (this.kind != 17) return UrlLoader(this.payload as TaggedHolder)
        return SourceLoader(1, (this.payload as LoaderSource))
    }

    override fun onSubscribe(subscription: Disposable) {
        val e = this.payload as Observer<Any>
        e.onSubscribe(subscription)
    }

    override fun convert(value: Any?): Any? {
        val body = value as ResponseBody?
        val obj = this.payload as Converter<Any?, Any?>
        // The delegate's output is wrapped in Optional, so a null conversion becomes an empty
        // Optional rather than null.
        return Optional.ofNullable<Any?>(obj.convert(body))
    }

    fun registerViewType(model: ItemModel) {
        val typeId = model.typeId()
        // Scramble the type id into a view type key (xorshift).
        var key = typeId
        // Example with typeId 1: after the shift by 13 key is 8193, the shift right by 17 leaves
        // it at 8193, and the shift left by 5 gives 270369. A typeId of 0 stays 0.
        key = key xor (key shl 13)
        key = key xor (key ushr 17)
        key = key xor (key shl 5)
        // The scrambled key is used as the SparseArray index; -1 is rejected before storing.
        if (key == -1) {
            throw RuntimeException("illegal viewType=" + key)
        }
        @Suppress("UNCHECKED_CAST")
        val mp = this.payload as SparseArray<Any?>
        // The first model registered for a key wins; later models that scramble to the same key do
        // not replace it.
        if (mp.get(key) == null) {
            val id = model.typeId()
            val factory = model.holderFactory()
            mp.put(key, ViewTypeEntry(id, factory))
        }
    }

    override fun encode(data: Any, file: File, options: Options): Boolean {
        val input = data as InputStream
        val pool = this.payload as ArrayPool
        // The buffer is borrowed from the pool and is put back on each exit path: success,
        // IOException and any other Throwable.
        val buffer = pool.get(ArrayPool.STANDARD_BUFFER_SIZE_BYTES, ByteArray::class.java)
        var os: OutputStream? = null
        try {
            val output = FileOutputStream(file)
            os = output
            while (true) {
                val readLen = input.read(buffer)
                if (readLen == -1) {
                    break
                }
                os.write(buffer, 0, readLen)
            }
            os.close()
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            if (os != null) {
                try {
                    os.close()
                } catch (_: IOException) {
                }
            }
            pool.put(buffer)
            return false
        } catch (e: Throwable) {
            if (os != null) {
                try {
                    os.close()
                } catch (_: IOException) {
                }
            }
            pool.put(buffer)
            throw e
        }
        // The stream was already closed inside the try; an IOException from closing it again is
        // ignored.
        try {
            os?.close()
        } catch (_: IOException) {
        }
        pool.put(buffer)
        return true
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (this.kind) {
            4 -> {
                val layout = this.payload as AppBarLayout
                // Insets are kept only when the layout fits system windows; otherwise null is
                // stored, which clears earlier insets.
                val it = if (ViewCompat.getFitsSystemWindows(layout)) insets else null
                // Layout is requested only when the stored insets change, so repeated identical
                // insets cost nothing.
                if (!ObjectsCompat.equals(layout.lastInsets, it)) {
                    layout.lastInsets = it
                    // Drawing is turned on only when a status bar foreground exists and there is a
                    // top inset to draw it in.
                    layout.setWillNotDraw(!(layout.statusBarForeground != null && layout.topInset > 0))
                    layout.requestLayout()
                }
                return insets
            }
            5 -> {
                val layout = this.payload as CollapsingToolbarLayout
                val it = if (ViewCompat.getFitsSystemWindows(layout)) insets else null
                val current = layout.lastInsets
                if (!ObjectsCompat.equals(current, it)) {
                    layout.lastInsets = it
                    layout.requestLayout()
                }
                // Unlike kind 4, this branch consumes the system window insets so children do not
                // apply them again.
                return insets.consumeSystemWindowInsets()
            }
            8 -> {
                val obj = this.payload as ScrimInsetsFrameLayout
                // The Rect is created lazily once and then reused for each later inset update.
                if (obj.insets == null) {
                    obj.insets = Rect()
                }
                val rect = obj.insets
                rect.set(
                    insets.systemWindowInsetLeft,
                    insets.systemWindowInsetTop,
                    insets.systemWindowInsetRight,
                    insets.systemWindowInsetBottom
                )
                obj.onInsetsChanged(insets)
                // Skips drawing when there are no insets or no foreground to paint in them.
                obj.setWillNotDraw(!insets.hasSystemWindowInsets() || obj.insetForeground == null)
                ViewCompat.postInvalidateOnAnimation(obj)
                return insets.consumeSystemWindowInsets()
            }
            else -> {
                // Any kind other than 4, 5 and 8 expects a SheetDialog payload.
                val dialog = this.payload as SheetDialog
                val previous = dialog.edgeCallback
                // The old callback is removed first, so each insets pass leaves the behaviour with
                // at most the one edge callback made here.
                if (previous != null) {
                    dialog.behavior.removeBottomSheetCallback(previous)
                }
                if (insets != null) {
                    val created = EdgeCallback(dialog.sheetView, insets)
                    dialog.edgeCallback = created
                    created.setWindow(dialog.window)
                    val sheetBehavior: BottomSheetBehavior<*> = dialog.behavior
                    val callback = dialog.edgeCallback!!
                    // Added only if not registered yet.
                    sheetBehavior.addBottomSheetCallback(callback)
                }
                // The insets are passed through unconsumed, leaving them for other listeners.
                return insets
            }
        }
    }

    override fun onError(error: Throwable) {
        val observer = this.payload as Observer<Any>
        // A null error is turned into a NullPointerException and routed to the downstream onError;
        // a non-null error is delivered as a normal Result followed by onComplete.
        try {
            if (error == null) {
                throw NullPointerException("error == null")
            }
            observer.onNext(Result.error<Any>(error))
        } catch (failure: Throwable) {
            try {
                // If turning the error into a Result fails, that failure goes to downstream
                // onError instead.
                observer.onError(failure)
            } catch (nested: Throwable) {
                // Fatal errors are rethrown; others are combined with the first failure and sent
                // to the global RxJava error handler.
                Exceptions.throwIfFatal(nested)
                RxJavaPlugins.onError(CompositeException(failure, nested))
            }
            // Returning here keeps onComplete from following an onError.
            return
        }
        observer.onComplete()
    }
}
