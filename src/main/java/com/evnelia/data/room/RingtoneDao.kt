/*
 * Room queries for the favourites table that observe all rows, delete rows by URL and insert with
 * replace.
 */
package com.evnelia.data.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evnelia.data.model.RingtoneModel

@Dao
interface RingtoneDao {
    @Query("SELECT * FROM ringtone_favourites")
    fun getFavourites(): LiveData<List<RingtoneModel>>

    /**
     * Deletes every row with that URL, including duplicates saved under different ids.
     */
    @Query("DELETE FROM ringtone_favourites WHERE ringtoneUrl = :ringtoneUrl")
    fun deleteByUrl(ringtoneUrl: String)

    /**
     * REPLACE only applies when the primary key collides, and a new model has a null _id, so it
     * gets a fresh id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(ringtone: RingtoneModel)
}
