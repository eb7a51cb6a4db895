package com.zenrovel.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.zenrovel.R

/**
 * [BroadcastReceiver] subclass that receive broadcasted SMS report.
 */
class DeliveryReportReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // RESULT_OK shows "delivered" and RESULT_CANCELED shows "not delivered". Any other result
        // code shows nothing.
        when (resultCode) {
            AppCompatActivity.RESULT_OK -> Toast.makeText(
                context,
                R.string.sms_delivered,
                Toast.LENGTH_SHORT
            ).show()
            AppCompatActivity.RESULT_CANCELED -> Toast.makeText(
                context,
                R.string.sms_not_delivered,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
