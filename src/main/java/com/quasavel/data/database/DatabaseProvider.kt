/*
 * Lazily builds one Room database and hands out its DAOs and repositories. Every accessor goes
 * through getDatabase, so the context from the first call is the one given to the builder.
 */
package com.quasavel.data.database

import android.content.Context
import androidx.room.Room
import com.quasavel.data.database.quasavel.blacklist.BlackListDao
import com.quasavel.data.database.quasavel.calllog.CallLogDao
import com.quasavel.repository.QuasaVelRepository

class DatabaseProvider {

    companion object {

        private var database: QuasaVelDatabase? = null

        /**
         * Synchronized so that concurrent first calls build the database only once; later calls
         * return the cached instance.
         */
        @Synchronized
        fun getDatabase(context: Context): QuasaVelDatabase {
            return database ?: run {
                // Version changes without a migration drop and recreate the tables, so stored rows
                // are lost.
                val instance = Room.databaseBuilder(
                    context,
                    QuasaVelDatabase::class.java,
                    "cb_quasavel.db"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                database = instance
                database!!
            }
        }

        fun getBlackListDao(context: Context): BlackListDao {
            return getDatabase(context).getBlackListDao()
        }

        fun getCallLogDao(context: Context): CallLogDao {
            return getDatabase(context).getCallLogDao()
        }

        fun getRepository(context: Context): QuasaVelRepository {
            // Each call creates a new repository over the DAOs of the shared database.
            return QuasaVelRepository(getBlackListDao(context),getCallLogDao(context))
        }
    }
}
