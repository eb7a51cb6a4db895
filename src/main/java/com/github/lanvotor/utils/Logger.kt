/*
 * Writes Android log lines at four levels, each tagged with a fixed prefix plus a label.
 */
package com.github.lanvotor.utils

import android.util.Log

object Logger {
    private const val TAG = "BYELAB_"

    @JvmStatic
    fun logVerbose(msg: String, label: String = "") {
        Log.v(TAG + label, msg)
    }

    @JvmStatic
    fun logError(msg: String, label: String = "") {
        Log.e(TAG + label, msg)
    }

    /**
     * Unlike the other levels, warnings require a label; "TOP_LIBxx" yields tag
     * "BYELAB_TOP_LIBxx".
     */
    @JvmStatic
    fun logWarning(msg: String, label: String) {
        Log.w(TAG + label, msg)
    }

    @JvmStatic
    fun logDebug(msg: String, label: String = "") {
        Log.d(TAG + label, msg)
    }
}
