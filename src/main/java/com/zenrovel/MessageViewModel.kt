/*
 * Holds state for the SMS screens: a search query whose changes swap the observed conversation
 * list for a new repository query, plus actions that delete, mark read and import conversations.
 * Each write goes both to the local store through RepoHelper and to the phone's message provider
 * through MessageHelper. Imports parse a telephony cursor on the calling thread and move only the
 * upsert to the IO dispatcher.
 */
package com.zenrovel

import android.app.Application
import android.database.Cursor
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.zenrovel.helpers.MessageHelper
import com.zenrovel.helpers.RepoHelper
import com.zenrovel.model.Conversation
import com.zenrovel.model.Message
import com.zenrovel.util.SmsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessageViewModel(private val app: Application) : AndroidViewModel(app) {


    private val repoHelper = RepoHelper.getInstance(app)

    private val _query = MutableLiveData("")
    val query: MutableLiveData<String> get() = _query

    /**
     * switchMap drops the previous query's source, so typing "ab" then "abc" leaves only the "abc"
     * result observed.
     */
    val conversationList: LiveData<List<Conversation>> = _query.switchMap {
        repoHelper.getConversations(it)
    }

    var visibility: Int = View.GONE

    fun deleteConversation(list: List<Conversation>) {
        list.forEach {
            MessageHelper.deleteConversation(app.applicationContext, it.threadId)
        }
        repoHelper.deleteConversations(list.toTypedArray())
    }

    /**
     * The repository removal runs first and is handed emptyList, then each message id is deleted
     * from the provider.
     */
    fun deleteSMS(address: String, list: List<Message>, emptyList: Runnable) {
        repoHelper.deleteMessagesFromConversation(address, list, emptyList)
        list.forEach {
            MessageHelper.deleteMessage(app.applicationContext, it.id)
        }
    }

    fun setAndUpdateCurrentSMS(address: String) {
        repoHelper.markAsRead(address)
        // The provider is given the normalized form of the address, while the repository gets it
        // as passed in.
        MessageHelper.markAsRead(app.applicationContext, MessageHelper.normalizeAddress(address))
    }


    fun setQuery(query: String) {
        _query.value = query
    }

    fun getAllSmsFromTelephone(cursor: Cursor) {
        // Parsing runs synchronously, so the cursor is read only on the calling thread before the
        // coroutine starts.
        val list = SmsRepository.parseConversations(app.applicationContext, cursor)
        viewModelScope.launch(Dispatchers.IO) {
            repoHelper.upsertConversations(conversation = list.toTypedArray())
        }
    }

    fun liveConversation(address: String): LiveData<Conversation?> {
        return repoHelper.getConversation(address)
    }

}
