/*
 * Fetches the ringtones of one category over the network and exposes the outcome as a read-only
 * state flow that the list screen collects. The flow starts at Loading, switches to Empty when a
 * request begins, and ends at RingtoneSuccess or Error once the callback fires.
 */
package com.evnelia.ui.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnelia.api.ApiClient
import com.evnelia.data.model.RingtoneModel
import com.evnelia.helper.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ListViewModel : ViewModel() {

    private val _ringtoneList = MutableStateFlow<UiState>(UiState.Loading)
    val ringtoneList = _ringtoneList.asStateFlow()

    /**
     * Retrofit's enqueue runs the call asynchronously and invokes a callback later, so the
     * coroutine only starts the request and returns; every call starts a new request that writes
     * to the same flow.
     */
    fun getAllRingtonesByCategory(categoryKey: String) = viewModelScope.launch(Dispatchers.IO) {
        _ringtoneList.value = UiState.Empty
        ApiClient.getApi().getRingtonesByCategory(categoryKey).enqueue(object :
            Callback<List<RingtoneModel>> {
            override fun onResponse(
                call: Call<List<RingtoneModel>>,
                response: Response<List<RingtoneModel>>,
            ) {
                // A non-successful response or a null body is emitted as an error.
                if (response.isSuccessful && response.body() != null) {
                    _ringtoneList.value = UiState.RingtoneSuccess(response.body()!!)
                } else {
                    _ringtoneList.value = UiState.Error(response.message())
                }
            }

            override fun onFailure(call: Call<List<RingtoneModel>>, t: Throwable) {
                // If the throwable has no message, calling toString on the null gives the text
                // "null".
                _ringtoneList.value = UiState.Error(t.message.toString())
            }

        })
    }


}
