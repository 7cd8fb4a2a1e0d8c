/*
 * Room database that stores DrawHistory and CreationHistory rows in the file "common_database",
 * with ListConverters handling list-typed fields. getInstance lazily builds one shared instance
 * from the application context. MIGRATION_1_2 lets a version-1 install open at version 2 by adding
 * the creation table while keeping existing rows.
 */
package com.torreno.tarot.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.torreno.tarot.tarot.bean.CreationHistory
import com.torreno.tarot.tarot.bean.DrawHistory

@Database(entities = [DrawHistory::class, CreationHistory::class], exportSchema = false, version = 2)
@TypeConverters(ListConverters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun historyDao(): HistoryDao
    abstract fun creationDao(): CreationDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null
        /**
         * The column list must match what Room derives for CreationHistory, because Room checks
         * migrated tables against the entity schema when it opens the database and throws on a
         * mismatch.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // 创建新表creation_history
                database.execSQL("CREATE TABLE IF NOT EXISTS `creation_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdAt` INTEGER NOT NULL, `card` TEXT NOT NULL, `style` TEXT NOT NULL, `text` TEXT NOT NULL, `imageUrl` TEXT NOT NULL)")

            }
        }
        fun getInstance(context: Context): AppDatabase {
            // Double-checked locking: the first read skips the lock once the instance exists, and
            // the second read inside synchronized keeps two racing threads from building two
            // databases.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "common_database"
                ).addMigrations(MIGRATION_1_2)
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
