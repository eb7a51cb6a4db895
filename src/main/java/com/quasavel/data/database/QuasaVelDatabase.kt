/*
 * Declares the Room schema at version 4, with tables for black-list and call-log entries and the
 * DAOs that access them. Date columns pass through DateConverters, and no schema file is exported.
 */
package com.quasavel.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.quasavel.data.database.quasavel.blacklist.BlackListDao
import com.quasavel.data.database.quasavel.blacklist.BlackListEntity
import com.quasavel.data.database.quasavel.calllog.CallLogDao
import com.quasavel.data.database.quasavel.calllog.CallLogItemEntity

@Database(
    entities = [BlackListEntity::class, CallLogItemEntity::class],
    version = 4,
    exportSchema = false
)
@TypeConverters(DateConverters::class)
abstract class QuasaVelDatabase : RoomDatabase() {

    abstract fun getBlackListDao(): BlackListDao

    abstract fun getCallLogDao(): CallLogDao

    companion object
}
