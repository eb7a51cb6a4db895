/*
 * Stores and reads Conversation rows in the sm_sms_repo table. The insert and update adapters
 * share bindConversation for the column values, and MessageListConverter turns each message list
 * into one string column and back when rows are read. Blocking reads and writes first assert that
 * no suspending transaction is active, and writes run in a transaction that commits only if every
 * item succeeds. The LiveData queries re-run their statement each time the invalidation tracker
 * reports a change to sm_sms_repo, and they release it only when the callable is finalized.
 */
package com.zenrovel.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrovel.model.Conversation;
import com.zenrovel.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationDao_Impl implements ConversationDao {
  // Every query, adapter and transaction in this class goes through this one database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Conversation> __insertionAdapterOfConversation;

  // A single converter instance serves both writes (fromList) and reads (toList).
  private final MessageListConverter __messageListConverter = new MessageListConverter();

  private final EntityDeletionOrUpdateAdapter<Conversation> __deletionAdapterOfConversation;

  private final EntityDeletionOrUpdateAdapter<Conversation> __updateAdapterOfConversation;

  public ConversationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversation = new EntityInsertionAdapter<Conversation>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a conflicting row instead of failing. nullif(?, 0) binds NULL in
        // place of an id of 0, so an unset id is not written as the literal key 0.
        return "INSERT OR REPLACE INTO `sm_sms_repo` (`threadId`,`address`,`contactName`,`date`,`unreadMessageCount`,`lastMessage`,`messageList`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Conversation value) {
        bindConversation(stmt, value);
      }
    };
    this.__deletionAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sm_sms_repo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Conversation value) {
        // Rows are matched on id alone, and every other field of the Conversation is ignored.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw. setTransactionSuccessful is then skipped, so
        // the whole batch in updateConversations rolls back.
        return "UPDATE OR ABORT `sm_sms_repo` SET `threadId` = ?,`address` = ?,`contactName` = ?,`date` = ?,`unreadMessageCount` = ?,`lastMessage` = ?,`messageList` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Conversation value) {
        bindConversation(stmt, value);
        // Parameter 9 is the WHERE id. Parameters 1 to 8 are filled first, including id at 8, so
        // the key is rewritten with the value it already has.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  // The parameter order must match the column lists in both the insert and the update SQL:
  // threadId is 1, address 2 and so on, up to id at 8.
  private void bindConversation(SupportSQLiteStatement stmt, Conversation value) {
    stmt.bindLong(1, value.getThreadId());
    stmt.bindString(2, value.getAddress());
    stmt.bindString(3, value.getContactName());
    stmt.bindLong(4, value.getDate());
    stmt.bindLong(5, value.getUnreadMessageCount());
    stmt.bindString(6, value.getLastMessage());
    // The whole message list is stored as one string in the messageList column.
    stmt.bindString(7, __messageListConverter.fromList(value.getMessageList()));
    stmt.bindLong(8, value.getId());
  }

  // The column indices are looked up by name on every call, and a missing column throws. The
  // cursor must already be positioned on a row.
  private Conversation __entityCursorConverter_comZenrovelModelConversation(Cursor _cursor) {
    final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
    final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfUnreadMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessageCount");
    final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
    final int _cursorIndexOfMessageList = CursorUtil.getColumnIndexOrThrow(_cursor, "messageList");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    // The stored string is turned back into a List of Message by the same converter that wrote it.
    final List<Message> _tmpMessageList = __messageListConverter.toList(_cursor.getString(_cursorIndexOfMessageList));
    return new Conversation(_cursor.getLong(_cursorIndexOfThreadId), _cursor.getString(_cursorIndexOfAddress),
        _cursor.getString(_cursorIndexOfContactName), _cursor.getLong(_cursorIndexOfDate),
        _cursor.getInt(_cursorIndexOfUnreadMessageCount), _cursor.getString(_cursorIndexOfLastMessage),
        _tmpMessageList, _cursor.getInt(_cursorIndexOfId));
  }

  private List<Conversation> readAll(Cursor _cursor) {
    // The list is presized to the row count, and an empty result gives an empty list rather than
    // null.
    final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
    // A new cursor starts before the first row, so moveToNext visits each row exactly once.
    while (_cursor.moveToNext()) {
      _result.add(__entityCursorConverter_comZenrovelModelConversation(_cursor));
    }
    return _result;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public LiveData<List<Conversation>> getAllConversations() {
    // Conversations come newest first, ordered by the date column.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SM_SMS_REPO ORDER BY date DESC", 0);
    // With inTransaction false, each change to sm_sms_repo while the LiveData is observed re-runs
    // call() on the same statement.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sm_sms_repo"}, false, new Callable<List<Conversation>>() {
      @Override
      public List<Conversation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readAll(_cursor);
        } finally {
          // Only the cursor is closed here. The statement stays in use for later re-runs until
          // finalize releases it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Conversation findByAddress(String address) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SM_SMS_REPO WHERE address = ?", 1);
    // The address is bound once, at acquire time. Later re-runs, where they happen, reuse that
    // bound value.
    _statement.bindString(1, address);
    // This is a blocking read on the calling thread, and the assertion rejects calls made inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // If several rows share the address, only the first one is returned. If none match, the
      // result is null.
      return _cursor.moveToFirst() ? __entityCursorConverter_comZenrovelModelConversation(_cursor) : null;
    } finally {
      _cursor.close();
      // The cursor and the statement are both released on every path, including when conversion
      // throws.
      _statement.release();
    }
  }

  @Override
  public LiveData<Conversation> observeByAddress(String address) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SM_SMS_REPO WHERE address = ?", 1);
    _statement.bindString(1, address);
    return __db.getInvalidationTracker().createLiveData(new String[]{"sm_sms_repo"}, false, new Callable<Conversation>() {
      @Override
      public Conversation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Emits null when no row matches, so observers must handle a missing conversation.
          return _cursor.moveToFirst() ? __entityCursorConverter_comZenrovelModelConversation(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public boolean existsByAddress(String address) {
    // EXISTS always yields exactly one row holding 0 or 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM SM_SMS_REPO WHERE address = ?)", 1);
    _statement.bindString(1, address);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The method returns true only when that single value is non-zero.
      return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertConversations(Conversation... conversation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each Conversation in the varargs is inserted in order inside one transaction. Passing none
      // commits an empty transaction.
      __insertionAdapterOfConversation.insert(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateConversations(Conversation... conversation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update for an id with no matching row changes nothing and raises no error. The affected
      // count returned by handleMultiple is discarded.
      __updateAdapterOfConversation.handleMultiple(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteConversations(Conversation... conversation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id only, and ids that are not present are skipped silently.
      __deletionAdapterOfConversation.handleMultiple(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Conversation>> searchConversations(String name) {
    // Matches the text anywhere in contactName or lastMessage, so "lo" matches a lastMessage of
    // "Hello". The value is bound twice because each ? is a separate parameter, and % or _ typed
    // into name still act as LIKE wildcards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SM_SMS_REPO WHERE contactName LIKE '%' || ? || '%' OR lastMessage LIKE '%' || ? || '%'", 2);
    _statement.bindString(1, name);
    _statement.bindString(2, name);
    return __db.getInvalidationTracker().createLiveData(new String[]{"sm_sms_repo"}, false, new Callable<List<Conversation>>() {
      @Override
      public List<Conversation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readAll(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is garbage-collected, because the
        // LiveData reuses it for every re-query.
        _statement.release();
      }
    });
  }
}
