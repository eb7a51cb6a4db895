/*
 * Adapts one blacklist entity for display. When its user name is null or empty, both the name and
 * the initial fall back to the unknown-number string resource.
 */
package com.quasavel.ui.quasavel.blacklist

import android.content.Context
import com.quasavel.R
import com.quasavel.data.database.quasavel.blacklist.BlackListEntity

data class BlackListItemViewState(val blackListItemEntity: BlackListEntity) {

    /**
     * Takes the first character and uppercases it, e.g. "anna" gives "A". The fallback string must
     * not be empty, or substring throws.
     */
    fun getInitial(context: Context): String {
        var nameUnknownNumber = context.getString(R.string.title_name_unknown_number)
        val name = blackListItemEntity.userName
        return if (name.isNullOrEmpty())
            nameUnknownNumber.substring(0, 1).uppercase()
        else
            name.substring(0, 1).uppercase()
    }

    fun getDisplayName(context: Context): String? {
        val nameUnknownNumber = context.getString(R.string.title_name_unknown_number)
        val name = blackListItemEntity.userName
        return if (name.isNullOrEmpty())
            nameUnknownNumber
        else
            name
    }

    fun getPhoneNumber(): String? {
        return blackListItemEntity.phoneNumber
    }
}
