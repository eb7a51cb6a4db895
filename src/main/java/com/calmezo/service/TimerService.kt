/*
 * Foreground service started with a timer's extras. onStartCommand copies them into an activity
 * intent and wraps that in one pending intent, used as both the tap and the full-screen action. It
 * then shows the result as the foreground notification, and onDestroy cancels that notification by
 * the same id.
 */
package com.calmezo.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.calmezo.R
import com.calmezo.activity.FakeMainActivity

/**
 * From Android 10 an alarm may not open an activity from the background, so the timer's call
 * comes as a full-screen call notification that opens FakeMainActivity with the two extras.
 * FakeMainActivity stops this service, which takes the notification away.
 */
class TimerService : Service() {
    /**
     * Started only, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val callIntent = Intent(this, FakeMainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A null start intent gives null extras here instead of failing.
            putExtra("fake_start_timer_activity", intent?.getStringExtra("fake_start_timer_activity"))
            putExtra("fake_configure", intent?.getSerializableExtra("fake_configure"))
        }
        // Request code NOTIFICATION_ID with FLAG_UPDATE_CURRENT means a later start reuses the
        // same pending intent and replaces its extras with the newest ones.
        val pendingIntent = PendingIntent.getActivity(
            this, NOTIFICATION_ID, callIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android 8. High importance lets the call notification pop up
        // over whatever is on screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.fake_incoming_call), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.fake_notif_call)
            .setContentTitle(getString(R.string.fake_incoming_call))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setContentIntent(pendingIntent)
            .setFullScreenIntent(pendingIntent, true)
            .setAutoCancel(true)
            .build()
        // Promotes the service to the foreground with this notification. START_NOT_STICKY means
        // that if the system kills the service, it is not restarted until a new start arrives.
        startForeground(NOTIFICATION_ID, notification)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(NOTIFICATION_ID)
    }

    companion object {
        private const val CHANNEL_ID = "fake_call_timer"
        private const val NOTIFICATION_ID = 96209
    }
}
