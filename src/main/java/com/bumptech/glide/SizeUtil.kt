package com.bumptech.glide

object SizeUtil {

    /** Rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (UiUtils.dpToPx(dp) + 0.5f).toInt()

    @JvmStatic
    fun dpToPxFloat(dp: Int): Float = UiUtils.dpToPx(dp)
}
