/*
 * A row in the Room table creation_history. An id of 0 lets Room assign the key on insert.
 * createdAt defaults to the time of construction, in epoch milliseconds.
 */
package com.torreno.tarot.tarot.bean

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(
    tableName = "creation_history"
)
data class CreationHistory(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val createdAt: Long = System.currentTimeMillis(), //创建时间
    val card: String,
    val style: String,
    val text: String,
    val imageUrl: String
)
