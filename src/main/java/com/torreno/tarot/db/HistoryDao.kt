package com.torreno.tarot.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.torreno.tarot.tarot.bean.DrawHistory
import kotlinx.coroutines.flow.Flow

@Dao
interface HistoryDao {

    /** Every saved draw, newest first; emits again whenever the table changes. */
    @Query("SELECT * FROM draw_history ORDER BY createdAt DESC, id DESC")
    fun getAllHistory(): Flow<List<DrawHistory>>

    /**
     * Default conflict strategy: a row with an existing id aborts the insert. The flow re-emits
     * afterwards.
     */
    @Insert
    suspend fun insertHistory(history: DrawHistory)
}
