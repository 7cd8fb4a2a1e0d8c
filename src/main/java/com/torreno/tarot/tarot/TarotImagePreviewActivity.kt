/*
 * ArtGalleryActivity opens this screen with both extras set. The title is null when "name" is
 * missing. With no url, Save reports failure at once through SavePhotoResultTask, passing false
 * where TodayTarotActivity passes its own save result; otherwise saving goes to Photos.saveUrl.
 */
package com.torreno.tarot.tarot

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.util.Photos
import com.factory.framework.base.BaseToolbarActivity
import com.torreno.tarot.R
import image.loadUrl
import screens.SavePhotoResultTask

/** One picture (extra "url") titled with extra "name"; Save writes it to the device's pictures. */
class TarotImagePreviewActivity : BaseToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_preview)
        val url = intent.getStringExtra("url")
        title = intent.getStringExtra("name")
        findViewById<ImageView>(R.id.image).loadUrl(url)
        findViewById<View>(R.id.save).setOnClickListener {
            if (url == null) SavePhotoResultTask(1, false).run() else Photos.saveUrl(url, 1)
        }
    }
}
