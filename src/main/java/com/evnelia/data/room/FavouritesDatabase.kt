/*
 * Room database holding the ringtone_favourites table, opened once per process through a
 * double-checked singleton that callers reach with getInstance.
 */
package com.evnelia.data.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.evnelia.data.model.RingtoneModel

@Database(entities = [RingtoneModel::class], version = 2, exportSchema = false)
abstract class FavouritesDatabase : RoomDatabase() {
    abstract fun roomDao(): RingtoneDao

    companion object {
        @Volatile
        private var instance: FavouritesDatabase? = null

        /**
         * A version change without a migration drops and recreates the table, so saved favourites
         * are lost.
         */
        private fun buildDatabase(context: Context): FavouritesDatabase {
            return Room.databaseBuilder(
                context,
                FavouritesDatabase::class.java,
                "ringtone_fav_room_database"
            )
                .fallbackToDestructiveMigration()
                .build()
        }

        /**
         * The volatile read avoids locking once the database exists, and the second check inside
         * synchronized stops two threads that both saw null from each building one.
         */
        fun getInstance(context: Context): FavouritesDatabase {
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }
    }
}
