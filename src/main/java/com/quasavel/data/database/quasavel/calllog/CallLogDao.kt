/*
 * Room access to the call_log table: insert overwrites any row whose log_id already exists, and
 * getAll streams the whole table as a Flowable.
 */
package com.quasavel.data.database.quasavel.calllog

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable

@Dao
abstract class CallLogDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(item: CallLogItemEntity)

    @Query("SELECT * FROM call_log")
    abstract fun getAll(): Flowable<List<CallLogItemEntity>>
}
