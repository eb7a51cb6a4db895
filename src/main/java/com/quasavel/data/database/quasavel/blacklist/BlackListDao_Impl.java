/*
 * Room's code for the blacklist DAO. Inserts replace any row with the same id, deletes go by id,
 * and getAll streams the whole table as a Flowable that re-runs each time the blacklist table
 * changes. Writes run inside the database's transactions. The delete statement is compiled once
 * and shared, acquired and released around each use.
 */
package com.quasavel.data.database.quasavel.blacklist;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class BlackListDao_Impl extends BlackListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BlackListEntity> __insertionAdapterOfBlackListEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public BlackListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlackListEntity = new EntityInsertionAdapter<BlackListEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new AUTOINCREMENT id.
        // Example: id 0 adds a new row, while id 7 replaces row 7, or creates it when that row
        // does not exist.
        return "INSERT OR REPLACE INTO `blacklist` (`blacklist_id`,`user_name`,`phone_number`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlackListEntity value) {
        stmt.bindLong(1, value.getBlackListId());
        stmt.bindString(2, value.getUserName());
        stmt.bindString(3, value.getPhoneNumber());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM blacklist WHERE blacklist_id = ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final BlackListEntity blackListEntity) {
    __db.assertNotSuspendingTransaction();
    // Even a single insert is wrapped in a transaction, so it becomes part of any transaction the
    // caller already has open.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlackListEntity.insert(blackListEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int blackListId) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction starts; the shared statement stays with this call
    // until it is released below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, blackListId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement returns to the shared pool only after the transaction ends, even when
      // executing it throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public Flowable<List<BlackListEntity>> getAll() {
    final String _sql = "SELECT * FROM blacklist";
    // The query takes no arguments, hence 0 bindings; the same RoomSQLiteQuery serves every re-run
    // of the Flowable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false marks the query as running outside a transaction; listing "blacklist" makes each
    // change to that table re-run call() and emit a fresh list.
    return RxRoom.createFlowable(__db, false, new String[]{"blacklist"}, new Callable<List<BlackListEntity>>() {
      @Override
      public List<BlackListEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBlackListId = CursorUtil.getColumnIndexOrThrow(_cursor, "blacklist_id");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          // The cursor count sizes the list, and an empty table yields an empty list, not null.
          final List<BlackListEntity> _result = new ArrayList<BlackListEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(new BlackListEntity(_cursor.getInt(_cursorIndexOfBlackListId),
                _cursor.getString(_cursorIndexOfUserName), _cursor.getString(_cursorIndexOfPhoneNumber)));
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the Callable is finalized, because the Flowable
        // may re-run it at any time until then.
        _statement.release();
      }
    });
  }
}
