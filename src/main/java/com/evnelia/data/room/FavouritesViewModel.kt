/*
 * Gives the UI the favourites list plus background insert and delete actions, connecting the
 * shared database's DAO to a repository when the view model is created.
 */
package com.evnelia.data.room

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.evnelia.data.model.RingtoneModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavouritesViewModel(application: Application) : AndroidViewModel(application) {
    private val favouritesDao = FavouritesDatabase.getInstance(application).roomDao()
    private val repository = FavouritesRepository(favouritesDao)
    val allData: LiveData<List<RingtoneModel>> = repository.allData

    /**
     * Both writes run on the IO dispatcher in viewModelScope, so they are cancelled if the view
     * model is cleared first, and the non-suspending deleteByUrl stays off the main thread.
     */
    fun deleteRingtone(url: String) = viewModelScope.launch(Dispatchers.IO) {
        repository.deleteRingtone(url)
    }

    fun insertData(ringtoneModel: RingtoneModel) = viewModelScope.launch(Dispatchers.IO) {
        repository.insertRingtone(ringtoneModel)
    }

}
