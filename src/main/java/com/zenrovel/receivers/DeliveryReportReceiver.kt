package com.zenrovel.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import android.telephony.SmsMessage
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.zenrovel.R

/**
 * [BroadcastReceiver] subclass that receive broadcasted SMS report.
 */
class DeliveryReportReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A report comes with RESULT_OK whether or not the message arrived; its PDU's status says
        // which (delivered: GSM TP-Status below 0x20, CDMA error class in bits 24-25 of 0).
        // RESULT_OK shows "delivered" for such a status, or a report without PDU, and "not
        // delivered" otherwise; RESULT_CANCELED shows "not delivered". Any other result code shows
        // nothing.
        val format = intent.getStringExtra("format")
        val status = SmsMessage.createFromPdu(intent.getByteArrayExtra("pdu"), format)?.status
        val delivered = status == null ||
            if (format == SmsMessage.FORMAT_3GPP2) (status shr 24 and 3) == 0 else status < Telephony.Sms.STATUS_PENDING
        when (resultCode) {
            AppCompatActivity.RESULT_OK -> Toast.makeText(
                context,
                if (delivered) R.string.sms_delivered else R.string.sms_not_delivered,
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
