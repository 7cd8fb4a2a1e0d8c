package com.bumptech.glide

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's time text.
 */
object TimeUtils {

    @JvmStatic
    fun format(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(millis))
}
