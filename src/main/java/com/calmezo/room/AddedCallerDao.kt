/*
 * Room access to user-added callers. An insert replaces any row with the same primary key, and the
 * full list is observed as LiveData. The other calls block, so they must run off the main thread.
 */
package com.calmezo.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface AddedCallerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(addedCallerModel: AddedCallerModel)

    @Update
    fun update(addedCallerModel: AddedCallerModel)

    @Query("SELECT * FROM added_called_table")
    fun getAllCallers(): LiveData<List<AddedCallerModel>>

    @Query("SELECT * FROM added_called_table WHERE (callerGender = :callerGender)")
    fun getCallersByGender(callerGender: String): List<AddedCallerModel>

    @Delete
    fun delete(addedCallerModel: AddedCallerModel)

}
