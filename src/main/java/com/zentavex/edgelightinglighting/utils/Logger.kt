/*
 * Logs to logcat under the tag edgeApp, at error level when isError is set and at debug level
 * otherwise.
 */
package com.zentavex.edgelightinglighting.utils

import android.util.Log

object Logger {
fun log(message: String, isError: Boolean = false) {
    if (isError) {
        Log.e("edgeApp", message)
    } else {
        Log.d("edgeApp", message)
    }
}
}
