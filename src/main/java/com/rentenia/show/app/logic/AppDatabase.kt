/*
 * Holds the Room database for search, watch and collect history behind one lazily built shared
 * instance. It moves version 1 databases to version 2 by adding an itemType column to two tables.
 */
package com.rentenia.show.app.logic

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.rentenia.show.app.logic.model.CollectHistory
import com.rentenia.show.app.logic.model.SearchHistory
import com.rentenia.show.app.logic.model.WatchHistory
import app.db.history.CollectHistoryDao
import app.db.history.DateConverter
import app.db.history.SearchHistoryDao
import app.db.history.WatchHistoryDao

@Database(entities = [SearchHistory::class, WatchHistory::class, CollectHistory::class], version = 2, exportSchema = false)
@TypeConverters(DateConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun watchHistoryDao(): WatchHistoryDao
    abstract fun collectHistoryDao(): CollectHistoryDao
    companion object {
        private var instance: AppDatabase ?= null
        /**
         * The columns are added as nullable INTEGER with no default, so rows from version 1 get
         * NULL for itemType.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE WatchHistory ADD COLUMN `itemType` INTEGER")
                database.execSQL("ALTER TABLE CollectHistory ADD COLUMN `itemType` INTEGER")
            }
        }
        /**
         * Synchronized so that two threads calling for the first time build only one database.
         */
        @Synchronized
        fun getDatabase(context: Context): AppDatabase {
            if (instance != null) return instance!!
            // The application context keeps the instance from holding an Activity. Main-thread
            // queries are allowed, so DAO calls made on the UI thread do not throw.
            instance = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "rainbow_database").allowMainThreadQueries().addMigrations(MIGRATION_1_2).build()
            return instance!!
        }
    }
}
