package image

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the picture at [url] into this view through the app's Glide. */
fun ImageView.loadUrl(url: String?) {
    // Glide.with(this) scopes the load to the lifecycle of the view's fragment or activity.
    Glide.with(this).load(url).into(this)
}
