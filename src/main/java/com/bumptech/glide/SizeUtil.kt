package com.bumptech.glide

object SizeUtil {

    /** Rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (e_2.j(dp) + 0.5f).toInt()

    @JvmStatic
    fun dpToPxFloat(dp: Int): Float = e_2.j(dp)
}
