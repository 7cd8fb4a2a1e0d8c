/*
 * One class serves as several unrelated callbacks, and `kind` picks what `create` and `toString`
 * return. `from` reads padding, colours, stroke width and shape from a style resource. It then
 * builds an instance through the validating constructor. Other members act as a Glide
 * request-options factory and pooled-object factory, and as a logger that prints to standard
 * output. They also set up media retrievers and extractors from a ParcelFileDescriptor, and serve
 * as an RxJava function that unwraps API responses.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor

import androidx.annotation.StyleRes
import androidx.core.util.Preconditions

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.google.android.material.resources.MaterialResources
import com.factory.framework.http.data.BaseResponse
import com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks
import decode.MediaInitializer
import digest.DigestHolder
import failure.ApiException
import io.reactivex.functions.Function
import org.greenrobot.eventbus.Logger
import items.PooledEntry
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.util.pool.FactoryPools
import res.Styleables
import com.google.android.material.shape.ShapeAppearanceModel

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.logging.Level

/**
 * kind 决定 [create] 与 [toString] 的结果；按样式创建时为 4。
 */
@SuppressLint("RestrictedApi")
class CalendarItemStyle(val kind: Int) :
    com.bumptech.glide.Glide.RequestOptionsFactory, Logger, FactoryPools.Factory<Any?>, MediaInitializer, DecodeCallbacks, Function<Any, Any> {

    /**
     * Each padding edge must be zero or more, or Preconditions throws IllegalArgumentException.
     * Every instance made here has kind 4.
     */
    constructor(
        backgroundColor: ColorStateList?,
        textColor: ColorStateList?,
        strokeColor: ColorStateList?,
        strokeWidth: Int,
        itemShape: ShapeAppearanceModel,
        textPadding: Rect
    ) : this(4) {
        Preconditions.checkArgumentNonnegative(textPadding.left)
        Preconditions.checkArgumentNonnegative(textPadding.top)
        Preconditions.checkArgumentNonnegative(textPadding.right)
        Preconditions.checkArgumentNonnegative(textPadding.bottom)
    }

    companion object Companion {

        /**
         * 从样式资源读取内边距、颜色、描边宽度和形状。
         */
        fun from(context: Context, @StyleRes styleRes: Int): CalendarItemStyle {
            // A style id of 0 is rejected with IllegalArgumentException before any attributes are
            // read.
            Preconditions.checkArgument(styleRes != 0, "Cannot create a CalendarItemStyle with a styleResId of 0")
            val a: TypedArray = context.obtainStyledAttributes(styleRes, Styleables.CALENDAR_ITEM)
            // Attribute indexes are not in edge order: left is 0, right is 1, top is 2 and bottom
            // is 3.
            val left = a.getDimensionPixelOffset(0, 0)
            val top = a.getDimensionPixelOffset(2, 0)
            val right = a.getDimensionPixelOffset(1, 0)
            val bottom = a.getDimensionPixelOffset(3, 0)
            val rect =  Rect(left, top, right, bottom)
            val backgroundColor = MaterialResources.getColorStateList(context, a, 4)
            val textColor = MaterialResources.getColorStateList(context, a, 9)
            val strokeColor = MaterialResources.getColorStateList(context, a, 7)
            val strokeWidth = a.getDimensionPixelSize(8, 0)

            // The two resource ids are read while the TypedArray is still open, so the builder
            // gets them before recycle.
            val style =
                ShapeAppearanceModel.builder(
                    context,
                    a.getResourceId(5, 0),
                    a.getResourceId(6, 0)
                )

            val itemShape = style.build()

            // Recycle comes after the last read from `a`. Reading after it would use a released
            // array.
            a.recycle()
            return CalendarItemStyle(
                backgroundColor, textColor, strokeColor, strokeWidth, itemShape, rect
            )
        }

    }

    override fun log(level: Level, msg: String) {
        println("[$level] $msg")
    }

    /**
     * The stack trace goes to System.out as well, so both messages land on the same stream.
     */
    override fun log(level: Level, msg: String, e: Throwable) {
        println("[$level] $msg")
        e.printStackTrace(System.out)
    }

    /**
     * Each call returns a new RequestOptions with default settings.
     */
    override fun build(): RequestOptions {
        return RequestOptions()
    }

    /**
     * A pool calls this when it has no spare object to hand out. Kind 7 yields a PooledEntry, and
     * every other kind yields a new DigestHolder around its own SHA-256 digest.
     */
    override fun create(): Any? {
        return when (kind) {
            7 -> PooledEntry()
            else -> try {
                DigestHolder(MessageDigest.getInstance("SHA-256"))
            } catch (e: NoSuchAlgorithmException) {
                // The checked NoSuchAlgorithmException is rethrown unchecked, so callers of create
                // see no checked exception.
                throw RuntimeException(e)
            }
        }
    }

    /** The request pipeline's first stage (kind 9): [unwrapResponse] as an RxJava function. */
    override fun apply(o: Any): Any = unwrapResponse(o)

    fun unwrapResponse(o: Any?): Any {
        // Any input that is not a BaseResponse fails here with ClassCastException.
        val response = o as BaseResponse<*>
        if (response.isOk) {
            // A successful response with null data throws NullPointerException rather than
            // returning null.
            return response.data!!
        }
        response.ec
        val em = response.em
        // A failed response becomes an ApiException carrying the response's `em` text as its
        // errorMessage.
        val error = ApiException(null)
        error.errorMessage = em
        throw error
    }

    override fun initRetriever(retriever: MediaMetadataRetriever, source: Any?) {
        // The source must be a ParcelFileDescriptor, and only its raw file descriptor is passed
        // on.
        val pfd = source as ParcelFileDescriptor
        retriever.setDataSource(pfd.fileDescriptor)
    }

    override fun initExtractor(extractor: MediaExtractor, source: Any?) {
        val pfd = source as ParcelFileDescriptor
        extractor.setDataSource(pfd.fileDescriptor)
    }

    override fun onDecodeComplete(pool: BitmapPool, resource: Bitmap) {
    }

    override fun onObtainBounds() {
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 1 reports "EmptyConsumer". Every other kind uses the default Object text.
            1 -> "EmptyConsumer"
            else -> super.toString()
        }
    }

}
