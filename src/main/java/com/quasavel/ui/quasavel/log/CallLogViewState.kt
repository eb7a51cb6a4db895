package com.quasavel.ui.quasavel.log

import android.view.View

data class CallLogViewState(val callLogsViewState: List<CallLogItemViewState>) {

    // Empty view is shown only while there are no call logs
    val emptyViewVisibility: Int
        get() = if (callLogsViewState.isEmpty()) View.VISIBLE else View.GONE

    companion object Factory {

        /**
         * Starts empty, so the empty view is visible until logs arrive.
         */
        fun create(): CallLogViewState {
            return CallLogViewState(ArrayList())
        }
    }
}
