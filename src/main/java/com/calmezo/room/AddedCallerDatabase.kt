/*
 * Room database for the added-caller table at schema version 2, reached through one lazily built
 * shared instance.
 */
package com.calmezo.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [AddedCallerModel::class], version = 2, exportSchema = false)
abstract class AddedCallerDatabase : RoomDatabase() {

    abstract fun addedCallerDao(): AddedCallerDao

    companion object {
        @Volatile
        private var INSTANCE: AddedCallerDatabase? = null

        /**
         * Uses the application context so the long-lived singleton does not keep an activity
         * alive.
         */
        private fun buildDatabase(context: Context): AddedCallerDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                AddedCallerDatabase::class.java,
                "added_caller_database"
            )
                // No version 1 layout is kept to migrate from, so a version 1 file is rebuilt empty.
                .fallbackToDestructiveMigrationFrom(1)
                .build()
        }

        /**
         * The volatile read skips the lock once the database is built. The second null check
         * inside synchronized stops two threads that both saw null from building two databases.
         */
        fun getInstance(context: Context): AddedCallerDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }
    }

}
