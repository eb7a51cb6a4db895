/*
 * Fetches the ringtone categories once, when the view model is created, and exposes the result as
 * a StateFlow of UiState. The state starts as Loading, becomes Empty when the request is sent,
 * then CategorySuccess with the body, or Error with the HTTP message or the exception message. The
 * values are set from Retrofit's callbacks rather than from the launching coroutine.
 */
package com.evnelia.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnelia.api.ApiClient
import com.evnelia.data.model.CategoryModel
import com.evnelia.helper.UiState
import com.evnelia.utils.logMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeViewModel : ViewModel() {

    private val _categoryList = MutableStateFlow<UiState>(UiState.Loading)
    val categoryList = _categoryList.asStateFlow()

    /**
     * enqueue is asynchronous, so this coroutine ends right after sending the call; the results
     * arrive in the callbacks below.
     */
    private fun getAllCategories() = viewModelScope.launch(Dispatchers.IO) {
        _categoryList.value = UiState.Empty
        val call = ApiClient.getApi().getRingtoneCategories()
        call.enqueue(object : Callback<List<CategoryModel>> {
            override fun onResponse(
                call: Call<List<CategoryModel>>,
                response: Response<List<CategoryModel>>
            ) {
                // An unsuccessful response or a null body is emitted as an error.
                if (response.isSuccessful && response.body() != null) {
                    _categoryList.value = UiState.CategorySuccess(response.body()!!)
                } else {
                    _categoryList.value = UiState.Error(response.message())
                }
            }

            override fun onFailure(call: Call<List<CategoryModel>>, t: Throwable) {
                logMessage("response.message(): " + t.message)
                // A throwable without a message yields the text "null" here.
                _categoryList.value = UiState.Error(t.message.toString())
            }
        })
    }

    /**
     * Because this runs in init, the fetch happens once per view model instance, so a recreated
     * fragment view reuses the last state instead of refetching.
     */
    init {
        getAllCategories()
    }
}
