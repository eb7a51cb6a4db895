// Stand-in for the maker's utility library (com.utils, not served): the persistent notification,
// a real ongoing notification with one action per item; each item's intent is marked as the
// app's own (AppInfoUtils) and carries a marker extra so that setClickListener can tell a launch
// from it. Shown only while StaticNotifHelper says the user has it on.
package com.utils.staticnotif

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.utils.AppInfoUtils

object StaticNotif {
    const val CHANNEL_ID = "static_notif"
    const val NOTIFICATION_ID = 7301
    const val EXTRA_CLICK = "static_notif_click"

    private var last: Builder? = null

    fun interface ClickListener {
        fun onClick()
    }

    @JvmStatic
    fun setClickListener(activity: Activity, listener: ClickListener) {
        if (activity.intent?.getBooleanExtra(EXTRA_CLICK, false) == true) listener.onClick()
    }

    internal fun showLast(context: Context) {
        last?.show()
    }

    internal fun cancel(context: Context) {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
    }

    class Builder(context: Context) {
        private val context = context.applicationContext
        private var background = 0
        private var items: List<StaticNotifItem> = emptyList()
        private var logo = 0
        private var color = 0

        fun setup(background: Int, items: List<StaticNotifItem>, logo: Int, color: Int) = apply {
            this.background = background
            this.items = items
            this.logo = logo
            this.color = color
        }

        fun show() {
            last = this
            if (!StaticNotifHelper.isEnabled(context)) return
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, "Shortcuts", NotificationManager.IMPORTANCE_LOW)
                )
            }
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(logo)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, background))
                .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
                .setColor(color)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
            items.forEachIndexed { i, item ->
                val intent = AppInfoUtils.markCustomIntent(item.intent.putExtra(EXTRA_CLICK, true))
                val pending = PendingIntent.getActivity(
                    context, NOTIFICATION_ID + i, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                if (i == 0) builder.setContentIntent(pending)
                builder.addAction(item.icon, item.title, pending)
            }
            manager.notify(NOTIFICATION_ID, builder.build())
        }
    }
}
