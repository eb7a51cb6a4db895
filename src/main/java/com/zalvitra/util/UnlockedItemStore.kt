/*
 * Persists a nullable list of unlocked item URLs as JSON in preferences through Krate's gsonPref.
 */
package com.zalvitra.util

import android.content.Context
import hu.autsoft.krate.SimpleKrate
import hu.autsoft.krate.gson.gsonPref

class UnlockedItemStore(context: Context) : SimpleKrate(context) {
    var unlockedItemUrlList: List<String>? by gsonPref()
}
