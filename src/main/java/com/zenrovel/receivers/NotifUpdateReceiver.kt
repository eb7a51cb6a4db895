/*
 * Handles a mark-as-read request. The mark_as_read extra names the message, which RepoHelper marks
 * as read, and the matching notification is then cancelled. A missing extra does nothing.
 */
package com.zenrovel.receivers

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.zenrovel.helpers.RepoHelper

class NotifUpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val helper = RepoHelper.getInstance(context)
        val id = intent.getStringExtra("mark_as_read")
        if (id != null) {
            helper.markAsRead(id)

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            with(notificationManager) {
                // Cancels by id.hashCode(), so only a notification posted under that same hash is
                // removed.
                cancel(id.hashCode())
            }
        }
    }
}
