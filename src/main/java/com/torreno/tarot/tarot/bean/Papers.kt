/*
 * Pairs a page number with the list of paper records on it.
 */
package com.torreno.tarot.tarot.bean

import androidx.annotation.Keep

@Keep
data class Papers(
    val page: Int,
    val records: List<PaperRecord>,
)
