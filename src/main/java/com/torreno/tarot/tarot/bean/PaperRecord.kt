/*
 * Holds one paper image entry: its id, image URL and pixel size.
 */
package com.torreno.tarot.tarot.bean

import androidx.annotation.Keep

@Keep
data class PaperRecord(
    val id: Int,
    val imageUrl: String,
    val width: Int,
    val height: Int,
)
