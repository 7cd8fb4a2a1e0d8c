package imageloader

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.torreno.tarot.App

/**
 * One picture load through the app's Glide. Zero sizes and radius leave those options unset; the border
 * and blur settings are kept for the callers but only zero (none) is supported.
 */
class ImageLoadRequest {
    var url: String? = null
    var width = 0
    var height = 0
    var radius = 0
    var borderWidth = 0
    var borderColor = 0
    var blurRadius = 0
    var isCircle = false
    var loadingRes = 0

    fun load(context: Context, target: ImageView) {
        var options = RequestOptions()
        // 0 means no placeholder, since 0 is never a valid resource id.
        if (loadingRes != 0) options = options.placeholder(loadingRes)
        // Both sizes must be positive; if either is zero Glide sizes the picture itself.
        if (width > 0 && height > 0) options = options.override(width, height)
        // isCircle wins: with circleCrop set, radius is ignored.
        if (isCircle) {
            options = options.circleCrop()
        } else if (radius > 0) {
            options = options.transform(RoundedCorners(radius))
        }
        Glide.with(context).load(url).apply(options).into(target)
    }

    companion object {
        /** The context used when the view belongs to no activity. */
        val defaultContext: Context
            get() = App.instance
    }
}
