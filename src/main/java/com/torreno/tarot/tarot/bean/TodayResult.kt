/*
 * Holds a daily reading as nullable text fields; timestamp, card and upright are var so they can
 * be set later.
 */
package com.torreno.tarot.tarot.bean

import androidx.annotation.Keep

@Keep
data class TodayResult(
    val interpretation: String?,
    val keyWords: String?,
    val todo: String?,
    val dont: String?,
    val color: String?,
    val number: String?,
    val food: String?,
    var timestamp: Long?,
    var card: String?,
    var upright: Boolean?,
)
