/*
 * Thin layer over RingtoneDao that exposes the live favourites list, fetched once at construction,
 * and forwards inserts and deletes by URL.
 */
package com.evnelia.data.room

import androidx.lifecycle.LiveData
import com.evnelia.data.model.RingtoneModel

class FavouritesRepository(private val favouritesDao: RingtoneDao) {
    val allData: LiveData<List<RingtoneModel>> = favouritesDao.getFavourites()

    suspend fun insertRingtone(ringtone: RingtoneModel) {
        favouritesDao.insert(ringtone)
    }

    suspend fun deleteRingtone(ringtoneUrl: String) {
        favouritesDao.deleteByUrl(ringtoneUrl)
    }
}
