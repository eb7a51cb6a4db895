/*
 * Keeps the profile image URI and profile name in Krate preferences. The name falls back to the
 * write_your_name string, and profileImage is null until it is set.
 */
package com.zentavex.edgelightinglighting.utils

import android.annotation.SuppressLint
import android.content.Context
import com.zentavex.edgelightinglighting.R
import hu.autsoft.krate.SimpleKrate
import hu.autsoft.krate.default.withDefault
import hu.autsoft.krate.stringPref

class UserSettings(
    private val context: Context
) : SimpleKrate(context) {

    var profileImage by stringPref()
    var profileName by stringPref().withDefault(context.getString(R.string.write_your_name))

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: UserSettings? = null

        @Synchronized
        fun getOrCreate(context: Context): UserSettings {
            if (instance == null) {
                instance = UserSettings(context)
            }
            return instance!!
        }
    }
}
