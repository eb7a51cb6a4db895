package com.evnelia.utils

import android.annotation.SuppressLint
import android.content.Context

/**
 * Keeps the application context for the module's helpers.
 */
@SuppressLint("StaticFieldLeak")
object AppUtils {
    lateinit var appContext: Context
        private set

    fun init(context: Context) {
        appContext = context.applicationContext
    }
}
