package com.calmezo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calmezo.api.ApiProvider
import com.calmezo.helper.FakeCallResource
import com.calmezo.helper.OneShot
import com.calmezo.model.FakeCallerModel
import kotlinx.coroutines.launch

/**
 * Server callers of one gender: loading, then success or error, each taken once.
 */
class FakeBaseCallerViewModel : ViewModel() {
    private val callerList = MutableLiveData<OneShot<FakeCallResource<List<FakeCallerModel>>>>()

    fun getCallerList(): LiveData<OneShot<FakeCallResource<List<FakeCallerModel>>>> = callerList

    fun getFakeCallers(gender: String) = viewModelScope.launch {
        callerList.value = OneShot(FakeCallResource.loading(null))
        callerList.value = try {
            OneShot(FakeCallResource.success(ApiProvider.getFakeCallApi().getFakeCallers(gender)))
        } catch (e: Exception) {
            OneShot(FakeCallResource.error(e.message.toString(), null))
        }
    }
}
