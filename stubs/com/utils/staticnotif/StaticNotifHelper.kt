// Stand-in for the maker's utility library (com.utils, not served): the user's switch for the
// persistent notification, kept in preferences (on by default); switching it shows or removes it.
package com.utils.staticnotif

import android.content.Context

object StaticNotifHelper {
    private const val PREFS = "static_notif"
    private const val ENABLED = "enabled"

    @JvmStatic
    fun isEnabled(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(ENABLED, true)

    @JvmStatic
    fun setEnabled(context: Context, enabled: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(ENABLED, enabled).apply()
        if (enabled) StaticNotif.showLast(context) else StaticNotif.cancel(context)
    }
}
