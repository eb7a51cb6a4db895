package com.calmezo.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import com.calmezo.activity.FakeMainActivity
import com.calmezo.service.TimerService
import com.calmezo.utils.AppMessages

class FakeCallTimerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {


        // If the context or the intent is null, the broadcast is ignored.
        if (intent != null && context != null){
            val selectedMenu = intent.getStringExtra("fake_start_timer_receiver")

            AppMessages.log("FakeCallTimerReceiver selectedMenu:$selectedMenu")

            // Android 10 (Q) restricts starting activities from the background, so on Q and later
            // the work goes to TimerService, started in the foreground as a background app may not
            // start a plain service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val newIntent = Intent(context, TimerService::class.java)
                newIntent.putExtra("fake_start_timer_activity", selectedMenu)
                // The extra is passed through unchanged and is null if absent.
                newIntent.putExtra("fake_configure", intent.getSerializableExtra("fake_configure"))
                ContextCompat.startForegroundService(context, newIntent)
            } else {
                val newIntent = Intent(context, FakeMainActivity::class.java)
                // Required when starting an activity from a non-activity context.
                newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                newIntent.putExtra("fake_start_timer_activity", selectedMenu)
                newIntent.putExtra("fake_configure", intent.getSerializableExtra("fake_configure"))
                context.startActivity(newIntent)
            }
        }

    }
}
