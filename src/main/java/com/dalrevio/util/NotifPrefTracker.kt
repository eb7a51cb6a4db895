/*
 * Keeps two boolean flags, a first-open marker and a premium marker, in one private
 * SharedPreferences file.
 */
package com.dalrevio.util

import android.content.Context
import android.content.SharedPreferences

class NotifPrefTracker(private val appContext: Context) {

    companion object Factory {
        fun create(context: Context): NotifPrefTracker {
            return NotifPrefTracker(context)
        }
    }

    private val prefsName = "notif_pref_tracker"
    private val appOpenedFirstTimeKey = "app_opened_first_time"
    private val isPremiumKey = "notif_is_premium"

    private val prefs: SharedPreferences =
        appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    /**
     * Reads false until a value is stored, so a fresh install reports false for both flags.
     */
    val isAppOpenedFirstTime: Boolean
        get() = prefs.getBoolean(appOpenedFirstTimeKey, false)

    val isPremium: Boolean
        get() = prefs.getBoolean(isPremiumKey, false)

    fun setAppOpenedFirstTime(value: Boolean) {
        // apply updates memory at once and writes to disk in the background, so reads right after
        // see the new value.
        prefs.edit().putBoolean(appOpenedFirstTimeKey, value).apply()
    }

    fun setPremium(value: Boolean) {
        prefs.edit().putBoolean(isPremiumKey, value).apply()
    }

}
