/*
 * Shows an SMS notification whose custom collapsed and expanded layouts display the sender,
 * message and date. showNotification builds it through buildNotification, which first makes sure
 * the "SMS Notification" channel exists and then attaches two PendingIntents. Tapping the
 * notification opens the app's launch activity with the address as an extra, and the mark-as-read
 * button broadcasts the address to NotifUpdateReceiver. The address's hash code serves as the
 * notification id and as the request code of both PendingIntents, so a newer message from the same
 * address replaces the one shown and updates its intents.
 */
package com.zenrovel.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zenrovel.R
import com.zenrovel.receivers.NotifUpdateReceiver
import com.utils.AppInfoUtils

object NotificationHelper {

    fun interface ClickCallback {
        fun onClick()
    }

    private fun createChannel(context: Context) {

        // Channels exist only from API 26 on; on older versions the builder's channel id is
        // ignored, and the priority set below applies instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The first argument is the channel id and must equal the id given to
            // NotificationCompat.Builder below. Creating it again with the same id does not reset
            // an existing channel's importance or sound.
            val notifChannel = NotificationChannel("SMS Notification", "SM_NOTIF_CHANNEL", NotificationManager.IMPORTANCE_HIGH)
            notifChannel.description = "Sms notification channel"
            val notifManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notifManager.createNotificationChannel(notifChannel)
        }

    }

    /**
     * The sender's hash is the request code, so each sender's notification keeps its own
     * PendingIntent and address extra.
     */
    private fun buildContentIntent(context: Context, sender: String): PendingIntent {
        val pm = context.packageManager
        val intent = pm.getLaunchIntentForPackage(context.applicationContext.packageName)

        intent?.apply {
            // NEW_TASK together with CLEAR_TASK starts the launch activity in a fresh task and
            // drops any activities already in it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("sms_notif_click", sender)
        }
        AppInfoUtils.markCustomIntent(intent)
        // FLAG_UPDATE_CURRENT swaps in the new extra when a PendingIntent with this request code
        // already exists.
        return PendingIntent.getActivity(context, sender.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun buildNotification(
        context: Context,
        sender: String,
        address: String,
        msg: String,
        date: String
    ): Notification {

        val smallNotifView = RemoteViews(context.packageName, R.layout.sm_sms_notification)
        val expandedNotifView = RemoteViews(context.packageName, R.layout.sm_sms_notification_expanded)

        // Both views get the same mark-as-read PendingIntent, because an equal request code and
        // intent resolve to one PendingIntent.
        smallNotifView.setOnClickPendingIntent(R.id.btnMarkAsRead, buildMarkAsReadIntent(context, address))

        expandedNotifView.setOnClickPendingIntent(R.id.btnMarkAsRead, buildMarkAsReadIntent(context, address))

        smallNotifView.setTextViewText(R.id.txtSender, sender)
        expandedNotifView.setTextViewText(R.id.txtSender, sender)

        smallNotifView.setTextViewText(R.id.txtMessage, msg)
        expandedNotifView.setTextViewText(R.id.txtMessage, msg)

        smallNotifView.setTextViewText(R.id.txtDate, date)
        expandedNotifView.setTextViewText(R.id.txtDate, date)

        // The channel is created before the builder is used, because from API 26 a notification
        // posted to a missing channel is not shown.
        createChannel(context)

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // The address, not the display name, is passed as buildContentIntent's sender, so its
        // request code and extra match the address used for the notification id.
        val contentIntent = buildContentIntent(context, address)

        val notification = NotificationCompat.Builder(context, "SMS Notification")
            .setSmallIcon(R.drawable.sm_mes_notif)
            .setCustomContentView(smallNotifView)
            .setSound(soundUri)
            .setCustomBigContentView(expandedNotifView)
            .setContentIntent(contentIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()

        return notification
    }

    private fun buildMarkAsReadIntent(context: Context, address: String): PendingIntent {

        val markAsReadIntent = Intent(context, NotifUpdateReceiver::class.java)
        markAsReadIntent.apply {
            // NotifUpdateReceiver reads the address from the "mark_as_read" extra.
            putExtra("mark_as_read", address)
        }

        return PendingIntent.getBroadcast(context, address.hashCode(), markAsReadIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    fun showNotification(
        context: Context?,
        sender: String,
        address: String,
        msg: String,
        date: String
    ) {

        if (context == null) return
        val notificationManager = NotificationManagerCompat.from(context)
        // With the address hash as the id, a newer message from the same address replaces the
        // earlier notification rather than adding another one.
        notificationManager.notify(
            address.hashCode(),
            buildNotification(
                context,
                sender,
                address,
                msg,
                date
            )
        )

    }
 
}
