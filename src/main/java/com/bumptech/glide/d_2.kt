package com.bumptech.glide

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's time text, kept under this name by its callers.
 */
object d_2 {

    @JvmStatic
    fun n(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(millis))
}
