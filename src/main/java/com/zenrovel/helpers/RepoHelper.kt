/*
 * Keeps conversations, grouped by normalized address, in a DAO and mirrors deletions and read
 * state into the device message store through MessageHelper. Reads return LiveData straight from
 * the DAO. Most writes launch a coroutine on the IO dispatcher and, where a listener is given,
 * call it back on the main dispatcher. Every lookup normalizes the address first, so one contact
 * maps to one row. upsertConversations and handleNewConversation are both synchronized on the
 * instance, so merges through them don't interleave.
 */
package com.zenrovel.helpers

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import com.zenrovel.db.ConversationDao
import com.zenrovel.db.SMSDatabase
import com.zenrovel.model.Conversation
import com.zenrovel.model.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RepoHelper(private val context: Context) {
    private val database: SMSDatabase = SMSDatabase.getInstance(context)
    private val dao: ConversationDao = database.dao()

    fun getConversations(query: String?): LiveData<List<Conversation>> {
        // A null or empty query returns every conversation; any other text goes to the DAO search.
        return if (query.isNullOrEmpty()) dao.getAllConversations() else dao.searchConversations(
            query
        )
    }

    fun deleteConversations(conversation: Array<Conversation>, listener: Runnable? = null) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.deleteConversations(*conversation)

            // The inner launch starts only after the DAO delete returns, so the listener runs on
            // the main thread once the rows are gone.
            CoroutineScope(Dispatchers.Main).launch {
                listener?.run()
            }
        }
    }

    fun deleteMessagesFromConversation(
        address: String,
        deleteMessageList: List<Message>,
        listener: Runnable?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // If no conversation matches the address, nothing is deleted and the listener is never
            // called.
            val convo = dao.findByAddress(MessageHelper.normalizeAddress(address))

            convo?.let { conversation ->
                for (message in deleteMessageList) {
                    // Only messages already in the stored list are removed from the device store;
                    // others in deleteMessageList are ignored. The cast needs the list to be an
                    // ArrayList.
                    if (conversation.messageList.contains(message)) {
                        MessageHelper.deleteMessage(context, message.id)
                        (conversation.messageList as ArrayList<Message>).remove(message)
                    }
                }

                // When every message has been removed, the row is deleted and the listener fires.
                // The listener is called only in this branch, not when messages remain.
                if (conversation.messageList.isEmpty()) {
                    dao.deleteConversations(conversation)
                    CoroutineScope(Dispatchers.Main).launch {
                        listener?.run()
                    }

                    MessageHelper.deleteConversation(context, conversation.threadId)
                } else {
                    // lastMessage comes from the list's final element, not from the latest date,
                    // and it stays unchanged when that message's text is null.
                    conversation.messageList.last().msg?.let {
                        conversation.lastMessage = it
                    }

                    dao.updateConversations(conversation)
                }
            }
        }
    }

    fun getConversation(address: String): LiveData<Conversation?> {
        return dao.observeByAddress(
            MessageHelper.normalizeAddress(address)
        )
    }

    /**
     * Runs its DAO work on the caller's thread, holding the instance lock for the whole loop.
     */
    @Synchronized
    fun upsertConversations(newEntry: Message? = null, vararg conversation: Conversation) {
        for (newConversation in conversation) {
            val normalizedAddress: String =
                MessageHelper.normalizeAddress(newConversation.address)
            newConversation.address = normalizedAddress

            if (dao.existsByAddress(normalizedAddress)) {
                val convo: Conversation? =
                    dao.findByAddress(MessageHelper.normalizeAddress(newConversation.address))

                // With newEntry, that one entry is appended to each matching stored conversation
                // in the vararg, its date becomes the conversation date, and the unread count goes
                // up by one (2 becomes 3).
                convo?.let { conversation ->
                    newEntry?.let { entry ->
                        (conversation.messageList as ArrayList<Message>?)?.add(entry)
                        conversation.date = entry.dateSms
                        conversation.lastMessage = entry.msg.orEmpty()
                        conversation.unreadMessageCount = conversation.unreadMessageCount + 1
                    } ?: run {
                        // Without newEntry, incoming messages are merged. One whose text and
                        // dateSms both equal a stored message replaces it; for example, stored
                        // ("hi", 100) and incoming ("hi", 100) swap, while ("hi", 101) is
                        // appended.
                        for (newMessage in newConversation.messageList) {
                            var exists = false

                            for (i in conversation.messageList.indices) {
                                val existingMessage: Message = conversation.messageList[i]
                                if (existingMessage.msg == newMessage.msg &&
                                    existingMessage.dateSms == newMessage.dateSms
                                ) {
                                    (conversation.messageList as ArrayList<Message>)[i] = newMessage
                                    exists = true
                                }
                            }

                            if (!exists) {
                                (conversation.messageList as ArrayList<Message>).add(newMessage)
                            }
                        }

                        // After merging, the list is sorted by ascending dateSms, so the last
                        // element is the newest and supplies lastMessage. The unread count is
                        // copied from the incoming conversation, not added to.
                        conversation.threadId = newConversation.threadId
                        (conversation.messageList as ArrayList<Message>).sortBy { it.dateSms }

                        conversation.lastMessage = (
                            conversation.messageList.last().msg.orEmpty()
                        )

                        conversation.unreadMessageCount = newConversation.unreadMessageCount
                    }

                    // The contact name is overwritten in both branches.
                    conversation.contactName = newConversation.contactName

                    dao.updateConversations(conversation)
                }
            } else {
                // An unknown address is inserted as given, now with its normalized address.
                dao.insertConversations(newConversation)
            }
        }
    }

    fun markAsRead(address: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val normalizedAddress = MessageHelper.normalizeAddress(address)
            val convo: Conversation? = dao.findByAddress(normalizedAddress)

            convo?.let { conversation ->
                conversation.unreadMessageCount = 0
                dao.updateConversations(conversation)
            }
            // The device store is marked read even when no conversation row exists.
            MessageHelper.markAsRead(context, normalizedAddress)
        }
    }

    fun updateConversation(conversation: Conversation, newMessage: Message) {
        CoroutineScope(Dispatchers.IO).launch {
            handleNewConversation(conversation, newMessage, dao)
        }
    }

    @Synchronized
    private fun handleNewConversation(
        newConversation: Conversation,
        newMessage: Message,
        dao: ConversationDao
    ) {
        newConversation.address = MessageHelper.normalizeAddress(newConversation.address)

        val conversation = dao.findByAddress(newConversation.address)

        // An existing conversation gets the message appended without re-sorting, and its date and
        // unread count stay the same. An unknown one is inserted with its own list sorted by date.
        conversation?.let {
            (it.messageList as ArrayList<Message>).add(newMessage)
            it.lastMessage = newMessage.msg.orEmpty()

            dao.updateConversations(it)
        } ?: run {
            (newConversation.messageList as ArrayList<Message>).sortBy { it.dateSms }

            dao.insertConversations(newConversation)
        }
    }

    fun updateMmsStatus(address: String, savedPath: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val normalizedAddress = MessageHelper.normalizeAddress(address)
            val conversation = dao.findByAddress(normalizedAddress)

            conversation?.let {
                // Every message whose media path equals savedPath is cleared of pending, not just
                // the first.
                for (message in it.messageList) {
                    if (message.mediaFile?.savedPath == savedPath) {
                        message.mediaFile!!.isPending = false
                    }
                }

                dao.updateConversations(conversation)
            }
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: RepoHelper? = null

        @Synchronized
        fun getInstance(context: Context): RepoHelper {
            // The first context passed is kept for the life of the process; contexts given later
            // are ignored.
            if (instance == null) {
                instance = RepoHelper(context)
            }
            return instance!!
        }
    }
}
