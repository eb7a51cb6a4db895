/*
 * Wraps a repository over the Room dao. The full list is the repository's own LiveData, while a
 * gender query runs on IO and its result is posted into a separate LiveData that the screen
 * observes.
 */
package com.calmezo.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calmezo.room.AddedCallerDatabase
import com.calmezo.room.AddedCallerModel
import com.calmezo.room.AddedCallerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The user's own callers in Room; the dao blocks, so reads by gender and writes run on IO.
 */
class FakeAddCallerViewModel(application: Application) : AndroidViewModel(application) {
    private val repository =
        AddedCallerRepository(AddedCallerDatabase.getInstance(application).addedCallerDao())
    private val addedCallersByGender = MutableLiveData<List<AddedCallerModel>>()

    fun getAllAddedCallers(): LiveData<List<AddedCallerModel>> = repository.allCallers

    fun getAddedCallersByGender(): LiveData<List<AddedCallerModel>> = addedCallersByGender

    /**
     * postValue is used, not setValue, because the result arrives on an IO thread. If two calls
     * finish close together, only the last list may be delivered.
     */
    fun getAllAddedCallersByGender(gender: String) = viewModelScope.launch(Dispatchers.IO) {
        addedCallersByGender.postValue(repository.getCallersByGender(gender))
    }

    fun insertData(addedCallerModel: AddedCallerModel) = viewModelScope.launch(Dispatchers.IO) {
        repository.insert(addedCallerModel)
    }
}
