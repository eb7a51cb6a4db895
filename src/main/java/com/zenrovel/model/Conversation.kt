/*
 * A Room entity in table sm_sms_repo that summarises one message thread, with its last message,
 * unread count and messages.
 */
package com.zenrovel.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sm_sms_repo")
@Keep
data class Conversation
constructor(
        var threadId: Long = 0,

        var address: String,
        var contactName: String,

        var date: Long = 0,

        var unreadMessageCount: Int = 0,
        var lastMessage: String,

        var messageList: List<Message>,

        @PrimaryKey(autoGenerate = true)
        val id: Int = 0
)
