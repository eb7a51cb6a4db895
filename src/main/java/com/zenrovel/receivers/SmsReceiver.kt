package com.zenrovel.receivers

import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.telephony.SmsMessage

import com.zenrovel.helpers.MessageHelper
import com.zenrovel.util.BindingAdapters
import com.zenrovel.util.NotificationHelper
import com.zenrovel.util.SmsUris
import com.zenrovel.util.Utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SmsReceiver : BroadcastReceiver() {

    private fun getMessages(context: Context, intent: Intent) {
        val bundle: Bundle? = intent.extras

        // Parsing, inserting and notifying run on the IO dispatcher, keeping the content-provider
        // insert off the main thread; goAsync keeps the broadcast, and so the process, alive until
        // they are done.
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            bundle?.let {
                // "pdus" holds the raw PDUs of one message (several for a long SMS). They become
                // one row and one notification. A missing bundle or array stores nothing.
                val pdus: Array<Any>? = it.get("pdus") as Array<Any>?
                if (!pdus.isNullOrEmpty()) storeIncomingSms(it, pdus, context)
            }
        }.invokeOnCompletion { pending.finish() }
    }

    private fun storeIncomingSms(bundle: Bundle, pdus: Array<Any>, context: Context) {

        // From API 23 the "format" extra is passed so the PDU is decoded with the sender's
        // encoding.
        val parts = pdus.map { pdu ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val format = bundle.getString("format")
                SmsMessage.createFromPdu(pdu as ByteArray?, format)
            } else {
                SmsMessage.createFromPdu(pdu as ByteArray)
            }
        }
        // The first part gives the sender and time; the body is the parts' text in order.
        val message = parts.first()
        val body = parts.joinToString("") { it.displayMessageBody }

        // The name may be null, and the notification still receives the phone number alongside it.
        val author: String? = MessageHelper.getContactName(context, message.displayOriginatingAddress)

        val cv = ContentValues()
        cv.put("address", message.displayOriginatingAddress)
        cv.put("body", body)
        // Uses the timestamp carried in the PDU, not the local time of receipt.
        cv.put("date_sent", message.timestampMillis)
        context.contentResolver.insert(SmsUris.INBOX_URI, cv)

        // Broadcasts the new_sms flag after the insert, so a receiver refreshing its view finds
        // the row already stored.
        val updateView = Intent(Intent.ACTION_MAIN).putExtra("new_sms", true)
        context.sendBroadcast(updateView)

        showNotification(context, author, message.displayOriginatingAddress, body, message.timestampMillis)
    }

    private fun showNotification(context: Context, author: String?, phone: String, body: String, timestamp: Long) {
        val dateString = BindingAdapters.formatDate(timestamp)
        NotificationHelper.showNotification(context, author ?: phone, phone, body, dateString)
    }


    /**
     * Only SMS_RECEIVED broadcasts are processed. Any other action is logged and dropped.
     */
    override fun onReceive(context: Context, intent: Intent) {
        Utils.logDebug("Intent recieved: ${intent.action}")

        if (intent.action == "android.provider.Telephony.SMS_RECEIVED") {
            getMessages(context, intent)
        }
    }

}
