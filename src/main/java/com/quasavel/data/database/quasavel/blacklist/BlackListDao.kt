/*
 * Room data access for the blacklist table: a live stream of all rows, replacing insert, and
 * delete by id.
 */
package com.quasavel.data.database.quasavel.blacklist

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Flowable

@Dao
abstract class BlackListDao {

    @get:Query("SELECT * FROM blacklist")
    abstract val all: Flowable<List<BlackListEntity>>

    @Query("DELETE FROM blacklist WHERE blacklist_id = :blackListId")
    abstract fun deleteById(blackListId: Int)

    /**
     * With REPLACE, inserting an entity whose blacklist_id already exists overwrites that row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(blackListEntity: BlackListEntity)
}
