// Stand-in for the maker's utility library (not served): app name and the mark that tells the
// app's own notification intents apart.
package com.utils

import android.app.Activity
import android.content.Intent

object AppInfoUtils {
    private const val CUSTOM_INTENT = "com.utils.custom_intent"

    @JvmStatic
    fun getAppName(activity: Activity): String =
        activity.applicationInfo.loadLabel(activity.packageManager).toString()

    @JvmStatic
    fun markCustomIntent(intent: Intent): Intent = intent.putExtra(CUSTOM_INTENT, true)

    @JvmStatic
    fun isCustomIntent(intent: Intent?): Boolean = intent?.getBooleanExtra(CUSTOM_INTENT, false) == true
}
