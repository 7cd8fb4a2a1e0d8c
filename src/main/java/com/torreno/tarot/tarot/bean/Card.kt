/*
 * One drawn card with its orientation and reading, listed by DrawResult and DrawHistory.
 */
package com.torreno.tarot.tarot.bean

import androidx.annotation.Keep

@Keep
data class Card(
    /**
     * 塔罗牌名称
     */
    val cardName: String,
    /**
     * 塔罗牌是否正位
     */
    val isUpright: Boolean,
    /**
     * 牌意解读
     */
    val interpretation: String,
)
