/*
 * Builds the app's one Room database file of Conversation rows and exposes its ConversationDao.
 * Callers go through getInstance, which creates the instance on the first call and returns the
 * cached one afterwards.
 */
package com.zenrovel.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zenrovel.model.Conversation

// ─────────────────────────────────────────────────────────────
// DATABASE
// ─────────────────────────────────────────────────────────────
@Database(
    entities = [Conversation::class],
    version = 1,
    exportSchema = true,
)
@TypeConverters(MessageListConverter::class, DatabasePlaceholder::class)
abstract class SMSDatabase : RoomDatabase() {

    abstract fun dao(): ConversationDao

    companion object {
        private var db: SMSDatabase? = null

        @Synchronized
        fun getInstance(context: Context): SMSDatabase {
            if (db == null) {
                // The application context keeps the cached instance from holding an Activity.
                // After a version bump with no migration, the tables are dropped and recreated, so
                // stored conversations are lost.
                db = Room.databaseBuilder(
                    context.applicationContext,
                    SMSDatabase::class.java,
                    "sm_sms_database"
                ).fallbackToDestructiveMigration().build()
            }
            return db!!
        }
    }
}
