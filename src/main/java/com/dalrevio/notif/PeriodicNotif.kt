/*
 * Broadcast receiver plus scheduling helpers for a once-a-day reminder. schedule sets a repeating
 * RTC_WAKEUP alarm that fires this receiver, and cancel removes it through an equal pending
 * intent. onReceive posts a notification whose icon and large image come from the prefs
 * RemoteNotification writes and whose texts come from remote config. Tapping it opens the launcher
 * activity with EXTRA_CLICK set.
 */
package com.dalrevio.notif

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.dalrevio.util.NotifPrefTracker
import com.github.lanvotor.helper.RemoteConfigHelper
import com.utils.AppInfoUtils
import java.util.Calendar

/**
 * The daily reminder: an alarm at the chosen hour posts a notification that opens the app's
 * launcher activity; premium users get none.
 */
class PeriodicNotif : BroadcastReceiver() {

    fun interface ClickListener {
        fun onClick()
    }

    override fun onReceive(context: Context, intent: Intent) {
        val config = RemoteConfigHelper.getInstance(context)
        // Either the locally stored premium flag or remote config's premium flag stops the
        // notification for this firing. The alarm itself stays scheduled.
        if (NotifPrefTracker.create(context).isPremium || config.isPremium()) return
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // EXTRA_CLICK marks the launch, so RemoteNotification.setClickListener can tell a reminder
        // tap from a normal start.
        val open = AppInfoUtils.markCustomIntent(
            context.packageManager.getLaunchIntentForPackage(context.packageName)!!.putExtra(EXTRA_CLICK, true)
        )
        val pending = PendingIntent.getActivity(
            context, NOTIFICATION_ID, open,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(prefs.getInt(ICON, android.R.drawable.ic_popup_reminder))
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, prefs.getInt(BACKGROUND, 0)))
            .setContentTitle(config.getString("notif_title"))
            .setContentText(config.getString("notif_desc"))
            .setContentIntent(pending)
            .setAutoCancel(true)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        const val CHANNEL_ID = "periodic_notif"
        /**
         * Used both as the notification id and as the request code of the activity and broadcast
         * pending intents; pending intents of different kinds do not collide.
         */
        const val NOTIFICATION_ID = 7302
        const val EXTRA_CLICK = "periodic_notif_click"
        internal const val PREFS = "periodic_notif"
        internal const val ICON = "icon"
        internal const val BACKGROUND = "background"

        /**
         * Repeats every day at the hour; the first alarm is the next time that hour comes.
         */
        internal fun schedule(context: Context, hour: Int) {
            val first = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                // Rolls over to tomorrow when today's hour has passed or is exactly now. For hour
                // 8, a call at 09:30 gives tomorrow at 08:00, and a call at 07:00 gives today at
                // 08:00.
                if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_YEAR, 1)
            }
            alarmManager(context).setRepeating(
                AlarmManager.RTC_WAKEUP, first.timeInMillis, AlarmManager.INTERVAL_DAY, alarm(context)
            )
        }

        internal fun cancel(context: Context) {
            alarmManager(context).cancel(alarm(context))
        }

        private fun alarmManager(context: Context) =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        /**
         * Built the same way for schedule and cancel (same request code, same receiver intent), so
         * cancel matches the alarm that schedule set. FLAG_UPDATE_CURRENT keeps it to one pending
         * intent.
         */
        private fun alarm(context: Context) = PendingIntent.getBroadcast(
            context, NOTIFICATION_ID, Intent(context, PeriodicNotif::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
