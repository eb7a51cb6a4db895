package com.calmezo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calmezo.api.ApiProvider
import com.calmezo.helper.FakeCallResource
import com.calmezo.helper.OneShot
import com.calmezo.model.FakeCallerModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Server callers of one gender: loading, then success or error, each taken once. A new request
 * replaces the one in flight, so the list gets the server callers once however often it asks.
 */
class FakeBaseCallerViewModel : ViewModel() {
    private val callerList = MutableLiveData<OneShot<FakeCallResource<List<FakeCallerModel>>>>()
    private var request: Job? = null

    fun getCallerList(): LiveData<OneShot<FakeCallResource<List<FakeCallerModel>>>> = callerList

    fun getFakeCallers(gender: String) {
        request?.cancel()
        request = viewModelScope.launch { load(gender) }
    }

    private suspend fun load(gender: String) {
        callerList.value = OneShot(FakeCallResource.loading(null))
        callerList.value = try {
            OneShot(FakeCallResource.success(ApiProvider.getFakeCallApi().getFakeCallers(gender)))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            OneShot(FakeCallResource.error(e.message.toString(), null))
        }
    }
}
