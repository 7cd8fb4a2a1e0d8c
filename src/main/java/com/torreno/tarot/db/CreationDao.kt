package com.torreno.tarot.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.torreno.tarot.tarot.bean.CreationHistory
import kotlinx.coroutines.flow.Flow

@Dao
interface CreationDao {

    /** Every generated picture, newest first; emits again whenever the table changes. */
    @Query("SELECT * FROM creation_history ORDER BY createdAt DESC, id DESC")
    fun getAllHistory(): Flow<List<CreationHistory>>

    /**
     * Default conflict strategy: a row with an existing id aborts the insert. getAllHistory emits
     * again after each insert.
     */
    @Insert
    suspend fun insertHistory(history: CreationHistory)
}
