/*
 * Reacts to the result of sending an SMS. On RESULT_OK it builds a one-message Conversation from
 * the ADRESS_KEY, SEND_KEY and CONTACT_KEY extras, hands it with that message to
 * RepoHelper.updateConversation, and shows a "sent" toast. Each of the four listed SmsManager
 * error codes shows its own toast, and any other result code shows nothing.
 */
package com.zenrovel.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.zenrovel.R
import com.zenrovel.helpers.RepoHelper
import com.zenrovel.model.Conversation
import com.zenrovel.model.Message

class SmsSentReceiver : BroadcastReceiver() {

    companion object {
        private var instance: SmsSentReceiver? = null

        /**
         * Returns the one instance held in the companion, creating it on the first call.
         */
        fun getInstance(): SmsSentReceiver {
            if (instance == null) {
                instance = SmsSentReceiver()
            }
            return instance!!
        }
    }

    /**
     * Wraps the extras and the message list into a Conversation stamped with
     * System.currentTimeMillis(). Address, contact and body must be non-null, or !! throws
     * NullPointerException, so all three extras must be present on RESULT_OK.
     */
    private fun buildConversation(
        address: String?,
        contact: String?,
        body: String?,
        messages: ArrayList<Message>
    ): Conversation {
        val now = System.currentTimeMillis()
        return Conversation(0, address!!, contact!!, now, 0, body!!, messages)
    }

    /**
     * Creates a MESSAGE_TYPE_SENT Message for body at the current time, appends it to messages and
     * returns that same object so the caller can also pass it on separately.
     */
    private fun addMessage(body: String?, messages: ArrayList<Message>): Message {
        val message = Message(0, body, "1", System.currentTimeMillis(), Telephony.Sms.MESSAGE_TYPE_SENT)
        messages.add(message)

        return message
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (resultCode) {

            AppCompatActivity.RESULT_OK -> {
                val helper = RepoHelper.getInstance(context)
                val address = intent.getStringExtra("ADRESS_KEY")
                val body = intent.getStringExtra("SEND_KEY")
                val contact = intent.getStringExtra("CONTACT_KEY")

                val messages = ArrayList<Message>()
                // The message is added before buildConversation, so the conversation's list
                // already holds it.
                val message: Message = addMessage(body, messages)
                val conversation: Conversation = buildConversation(address, contact, body, messages)
                helper.updateConversation(conversation, message)
                Toast.makeText(
                    context,
                    context.getString(R.string.sm_sms_sent),
                    Toast.LENGTH_SHORT
                ).show()
            }

            android.telephony.SmsManager.RESULT_ERROR_NO_SERVICE -> {
                Toast.makeText(
                    context,
                    context.getString(R.string.sm_sms_sent_no_service),
                    Toast.LENGTH_SHORT
                ).show()
            }
            android.telephony.SmsManager.RESULT_ERROR_NULL_PDU -> {
                Toast.makeText(
                    context,
                    context.getString(R.string.sm_sms_sent_null_pdu),
                    Toast.LENGTH_SHORT
                ).show()
            }
            android.telephony.SmsManager.RESULT_ERROR_RADIO_OFF -> {
                Toast.makeText(
                    context,
                    context.getString(R.string.sm_sms_sent_no_network),
                    Toast.LENGTH_SHORT
                ).show()
            }
            android.telephony.SmsManager.RESULT_ERROR_GENERIC_FAILURE -> {
                Toast.makeText(
                    context,
                    context.getString(R.string.sm_sms_sent_generic_failure),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
