/*
 * A generated image URL paired with a follow-up question.
 */
package com.torreno.tarot.tarot.bean

import androidx.annotation.Keep

@Keep
data class GenPicResult(
    val imageUrl: String,
    /**
     * 追问
     */
    val question: String,
)
