/*
 * Wraps one call log entity and derives the strings a row displays. The name falls back to a
 * localized unknown-number text, and the initial comes from that name.
 */
package com.quasavel.ui.quasavel.log

import android.content.Context
import com.quasavel.R
import com.quasavel.data.database.quasavel.calllog.CallLogItemEntity
import com.quasavel.utils.getLocale
import org.ocpsoft.prettytime.PrettyTime
import java.util.Locale

data class CallLogItemViewState(val callLogItemEntity: CallLogItemEntity) {

    fun getNumber(): String {
        return callLogItemEntity.phoneNumber
    }

    fun getFormattedDate(context: Context): String {
        // Formats the date relative to now in the context's locale, such as "3 minutes ago".
        return PrettyTime(context.getLocale()).format(callLogItemEntity.logDate)
    }

    fun getInitial(context: Context): String {
        // Requires a non-empty display name, because substring(0, 1) throws on an empty one.
        return getDisplayName(context).substring(0, 1).uppercase(Locale.getDefault())
    }

    fun getDisplayName(context: Context): String {
        val unknownNumberString = context.getString(R.string.title_name_unknown_number)
        val userName = callLogItemEntity.userName
        return if (userName.isNullOrEmpty()) unknownNumberString else userName
    }
}
