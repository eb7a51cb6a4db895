/*
 * Groups stateless helpers that read and write the system SMS and contacts providers through the
 * ContentResolver, along with the DiffUtil callbacks used by list adapters. markAsRead expects an
 * address already passed through normalizeAddress. Each callback decides identity by key fields
 * and treats equal hash codes as unchanged contents.
 */
package com.zenrovel.helpers

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.recyclerview.widget.DiffUtil
import com.zenrovel.model.Contact
import com.zenrovel.model.Conversation
import com.zenrovel.model.MediaFile
import com.zenrovel.model.Message
import com.zenrovel.util.SmsUris

/**
 * normalizeAddress strips plus signs, parentheses, hyphens and whitespace, so "+1 (555) 010-2030"
 * becomes "15550102030".
 */
object MessageHelper {
    //  normalize
    fun normalizeAddress(address: String): String =
        address.replace(Regex("[+()\\-\\s]"), "").trim()

    // delete the whole conversation thread with the given thread id
    fun deleteConversation(context: Context?, threadId: Long) {
        if (context == null) return
        context.contentResolver?.query(SmsUris.CONTENT_URI, null, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val uri = Uri.parse("content://sms/conversations/$threadId")
                context.contentResolver?.delete(uri, null, null)
            }
        }
    }

    // delete single message with message id
    fun deleteMessage(context: Context?, messageId: Long) {
        if (context == null) return
        // Deletes only the row addressed by this id, and ignores the returned count.
        context.contentResolver.delete(
            Uri.parse("content://sms/$messageId"),
            null,
            null
        )
    }

    // mark as read for single user
    fun markAsRead(context: Context?, address: String) {
        if (context == null) return
        markInboxAsRead(context, address)
    }

    @SuppressLint("Range")
    private fun markInboxAsRead(
        context: Context,
        address: String
    ) {
        val uri = Uri.parse("content://sms/inbox")
        // Reads every inbox row and filters in code, because stored addresses must be normalized
        // before they can be compared.
        val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
        cursor?.use { cur ->
            try {
                while (cur.moveToNext()) {
                    val smsAddress = normalizeAddress(
                        cur.getString(cur.getColumnIndex("address"))
                    )
                    val isUnread = cur.getInt(cur.getColumnIndex("read")) == 0

                    // The caller's address is compared as given, so it must already be normalized;
                    // "+1 555" never matches "1555".
                    if (smsAddress == address && isUnread) {
                        // Despite the name, this holds the message row's _id, so each update
                        // changes a single message.
                        val threadId = cur.getString(cur.getColumnIndex("_id"))
                        val values = ContentValues().apply {
                            put("read", true)
                        }
                        context.contentResolver.update(
                            Uri.parse("content://sms/inbox"),
                            values,
                            "_id=$threadId",
                            null
                        )
                    }
                }
            } catch (e: Exception) {
                // Any failure, such as a missing column, ends the loop early, and rows updated
                // before it stay marked as read.
                e.printStackTrace()
            }
        }
    }

    /**
     * Matches the address exactly, without normalizing it. Returns 0 when the query gives no
     * cursor.
     */
    fun countUnread(context: Context, address: String): Int {
        val cursor = context.contentResolver.query(
            Uri.parse("content://sms/inbox"),
            arrayOf(),
            "read = 0 and address=?",
            arrayOf(address),
            null
        )
        return cursor?.use { it.count } ?: 0
    }

    /**
     * Returns the first PhoneLookup display name, or the address itself if nothing matches or the
     * query throws.
     */
    fun getContactName(context: Context, address: String): String {
        val uri = Uri.withAppendedPath(
            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
            Uri.encode(address)
        )

        val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)
        var cursor: Cursor? = null
        var contactName = address

        try {
            cursor = context.contentResolver.query(uri, projection, null, null, null)

            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                contactName = cursor.getString(0)
            }
        } catch (e: Exception) {
        } finally {
            cursor?.takeIf { !it.isClosed }?.close()
        }

        return contactName
    }


    val messageCallback = object : DiffUtil.ItemCallback<Message>() {
        override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean {
            // A message is the same item only if its text, id and date all match, so changed text
            // counts as a removal plus an insertion.
            return oldItem.msg == newItem.msg && oldItem.id == newItem.id && oldItem.dateSms ==
                    newItem.dateSms
        }

        override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean {
            // Equal hash codes are taken to mean equal contents, so the row is not rebound.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }

    val mediaFileCallback = object : DiffUtil.ItemCallback<MediaFile>() {
        override fun areItemsTheSame(oldItem: MediaFile, newItem: MediaFile): Boolean =
            oldItem.savedPath == newItem.savedPath


        override fun areContentsTheSame(oldItem: MediaFile, newItem: MediaFile): Boolean =
            oldItem.hashCode() == newItem.hashCode()
    }
    val conversationCallback = object : DiffUtil.ItemCallback<Conversation>() {
        // Conversations are keyed by address alone.
        override fun areItemsTheSame(oldItem: Conversation, newItem: Conversation): Boolean =
            oldItem.address == newItem.address


        override fun areContentsTheSame(oldItem: Conversation, newItem: Conversation): Boolean =
            oldItem.hashCode() == newItem.hashCode()
    }
    val contactCallback = object : DiffUtil.ItemCallback<Contact>() {
        override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean {
            // Contacts are identified by person together with id.
            return oldItem.person == newItem.person && oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }
    }

}
