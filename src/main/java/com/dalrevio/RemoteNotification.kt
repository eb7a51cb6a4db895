package com.dalrevio

import android.app.Activity
import android.content.Context
import com.dalrevio.notif.PeriodicNotif
import com.dalrevio.util.NotifPrefTracker

/**
 * Sets up the daily reminder notification (PeriodicNotif): icon, background, the hour it comes
 * at, and whether this user gets it at all (non-premium users only).
 */
class RemoteNotification(context: Context) {
    private val context = context.applicationContext
    private var icon = android.R.drawable.ic_popup_reminder
    private var background = 0
    private var enabled = true
    private var hour = 0

    fun setIcon(icon: Int) = apply { this.icon = icon }

    fun setBackground(background: Int) = apply { this.background = background }

    fun setEnabled(enabled: Boolean) = apply { this.enabled = enabled }

    fun setHour(hour: Int) = apply { this.hour = hour }

    fun start() {
        NotifPrefTracker.create(context).setPremium(!enabled)
        context.getSharedPreferences(PeriodicNotif.PREFS, Context.MODE_PRIVATE).edit()
            .putInt(PeriodicNotif.ICON, icon)
            .putInt(PeriodicNotif.BACKGROUND, background)
            .apply()
        if (enabled) PeriodicNotif.schedule(context, hour) else PeriodicNotif.cancel(context)
    }

    companion object {
        /**
         * Tells the listener when the activity was opened from the reminder.
         */
        @JvmStatic
        fun setClickListener(activity: Activity, listener: PeriodicNotif.ClickListener) {
            if (activity.intent?.getBooleanExtra(PeriodicNotif.EXTRA_CLICK, false) == true) listener.onClick()
        }
    }
}
