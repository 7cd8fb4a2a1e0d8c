/*
 * A row in the Room table draw_history for one reading: the question, an optional summary and the
 * cards. mode holds the draw type. An id of 0 lets Room assign the key on insert.
 */
package com.torreno.tarot.tarot.bean

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(
    tableName = "draw_history"
)
data class DrawHistory(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val createdAt: Long = System.currentTimeMillis(), //创建时间
    /**
     * 问题
     */
    val question: String,
    /**
     * 总结
     */
    val summary: String?,
    /**
     * 卡牌
     */
    val cards: List<Card>?,

    /**
     * 抽牌类型
     */
    val mode: Int
)
