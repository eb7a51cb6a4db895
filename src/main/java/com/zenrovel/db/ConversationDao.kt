/*
 * Declares the Room queries and writes on the SM_SMS_REPO table of Conversation rows, which
 * SMSDatabase hands out through dao(). The list and search queries return LiveData that Room
 * re-runs whenever the table changes. findByAddress and existsByAddress run once and block the
 * calling thread.
 */
package com.zenrovel.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenrovel.model.Conversation

@Dao
interface ConversationDao {

    @Query("SELECT * FROM SM_SMS_REPO ORDER BY date DESC")
    fun getAllConversations(): LiveData<List<Conversation>>

    /**
     * Room rejects this synchronous call on the main thread. It returns null when no row has
     * exactly this address.
     */
    @Query("SELECT * FROM SM_SMS_REPO WHERE address = :address")
    fun findByAddress(address: String): Conversation?

    @Query("SELECT * FROM SM_SMS_REPO WHERE address = :address")
    fun observeByAddress(address: String): LiveData<Conversation?>

    /**
     * SQLite yields 1 or 0 here, which Room maps to true or false.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM SM_SMS_REPO WHERE address = :address)")
    fun existsByAddress(address: String): Boolean

    /**
     * A row whose primary key already exists is replaced instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConversations(vararg conversation: Conversation)

    @Update
    fun updateConversations(vararg conversation: Conversation)

    @Delete
    fun deleteConversations(vararg conversation: Conversation)

    // সার্চ ফাংশন
    @Query("SELECT * FROM SM_SMS_REPO WHERE contactName LIKE '%' || :name || '%' OR lastMessage LIKE '%' || :name || '%'")
    fun searchConversations(name: String): LiveData<List<Conversation>>
}
