/*
 * Turns rows from the phone's SMS provider into Conversation objects and sends single text
 * messages. getAllSmsQuery describes the query whose rows parseConversations expects: the seven
 * columns it reads, ordered oldest first. sendSms passes its send and delivery results to
 * SmsSentReceiver and DeliveryReportReceiver through PendingIntents.
 */
package com.zenrovel.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.provider.Telephony
import android.telephony.SmsManager
import com.zenrovel.helpers.MessageHelper
import com.zenrovel.model.Conversation
import com.zenrovel.model.CursorModel
import com.zenrovel.model.Message
import com.zenrovel.receivers.DeliveryReportReceiver
import com.zenrovel.receivers.SmsSentReceiver

/**
 * Reads the phone's SMS store into conversations and sends text messages.
 */
object SmsRepository {

    /**
     * parseConversations reads each of these columns by name. A column dropped from this list
     * makes getColumnIndex return -1 and the read fails.
     */
    private val SMS_PROJECTION = arrayOf("_id", "thread_id", "address", "body", "date", "type", "read")

    fun getAllSmsQuery(): CursorModel {
        // The ascending date order matters: the last row seen for an address is its newest
        // message.
        return CursorModel(null, null, SmsUris.CONTENT_URI, SMS_PROJECTION, "date ASC")
    }

    /**
     * Groups the rows by normalized address, oldest first. The provider's type (1 inbox, 2 sent)
     * becomes the message folder; unread inbox rows are counted.
     */
    @SuppressLint("Range")
    fun parseConversations(context: Context, cursor: Cursor): List<Conversation> {
        val byAddress = LinkedHashMap<String, Conversation>()
        // Rewinds first, so a cursor that was already read can be parsed again from its first row.
        cursor.moveToPosition(-1)
        while (cursor.moveToNext()) {
            // Rows without an address are skipped.
            val address = cursor.getString(cursor.getColumnIndex("address")) ?: continue
            val read = cursor.getInt(cursor.getColumnIndex("read"))
            val type = cursor.getInt(cursor.getColumnIndex("type"))
            val message = Message(
                cursor.getLong(cursor.getColumnIndex("_id")),
                cursor.getString(cursor.getColumnIndex("body")),
                read.toString(),
                cursor.getLong(cursor.getColumnIndex("date")),
                type
            )
            // Two rows whose addresses normalize to one key go into one conversation, which keeps
            // the thread id, raw address and contact name of the earlier row.
            val key = MessageHelper.normalizeAddress(address)
            val conversation = byAddress.getOrPut(key) {
                Conversation(
                    cursor.getLong(cursor.getColumnIndex("thread_id")), address,
                    MessageHelper.getContactName(context, address), 0, 0, "", ArrayList<Message>()
                )
            }
            (conversation.messageList as ArrayList<Message>).add(message)
            // Example: rows dated 100 then 250 for one key leave date 250 and the 250 row's body
            // as lastMessage. A null body becomes "".
            conversation.date = message.dateSms
            conversation.lastMessage = message.msg.orEmpty()
            // Only unread inbox rows are counted; unread sent rows are not.
            if (read == 0 && type == Telephony.Sms.MESSAGE_TYPE_INBOX) conversation.unreadMessageCount++
        }
        // The conversation with the newest message comes first.
        return byAddress.values.sortedByDescending { it.date }
    }

    /**
     * Sends through SmsManager; SmsSentReceiver stores the message once the send result arrives
     * and DeliveryReportReceiver reports the delivery.
     */
    fun sendSms(activity: Activity?, contactName: String, address: String, text: String) {
        if (activity == null) return
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val sent = Intent(activity, SmsSentReceiver::class.java)
            .putExtra("ADRESS_KEY", address)
            .putExtra("SEND_KEY", text)
            .putExtra("CONTACT_KEY", contactName)
        // The request code comes from the address. With FLAG_UPDATE_CURRENT, a PendingIntent that
        // already exists for the same address and receiver takes on this send's extras.
        val sentIntent = PendingIntent.getBroadcast(activity, address.hashCode(), sent, flags)
        // Mutable, so the phone can add the delivery report's PDU and format to the broadcast.
        val deliveredIntent = PendingIntent.getBroadcast(
            activity, address.hashCode(), Intent(activity, DeliveryReportReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        // A null service-centre address makes SmsManager use the default one.
        SmsManager.getDefault().sendTextMessage(address, null, text, sentIntent, deliveredIntent)
    }
}
