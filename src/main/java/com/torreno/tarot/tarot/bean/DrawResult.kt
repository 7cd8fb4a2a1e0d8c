/*
 * The outcome of a draw: a summary that may be null, plus a card list that is never null.
 */
package com.torreno.tarot.tarot.bean

import androidx.annotation.Keep

@Keep
data class DrawResult(
    /**
        * 总结
     */
    val summary: String?,

    /**
     * 卡牌
     */
    val cards: List<Card>
)
