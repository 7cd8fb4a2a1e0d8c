package com.bumptech.glide

import androidx.annotation.StringRes
import com.torreno.tarot.App

object ResourceUtils {

    @JvmStatic
    fun getString(@StringRes id: Int): String = App.instance.getString(id)
}
