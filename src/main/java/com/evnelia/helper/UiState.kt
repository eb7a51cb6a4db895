/*
 * Screen states for list loading: in progress, empty, a list of categories or ringtones, or an
 * error message.
 */
package com.evnelia.helper

import com.evnelia.data.model.CategoryModel
import com.evnelia.data.model.RingtoneModel

sealed class UiState {
    object Loading : UiState()
    object Empty : UiState()
    data class CategorySuccess(val categories: List<CategoryModel>) : UiState()
    data class RingtoneSuccess(val ringtones: List<RingtoneModel>) : UiState()
    data class Error(val errorMessage: String) : UiState()
}
