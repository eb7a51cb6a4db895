/*
 * Reads and writes rows of the call_log table through a Room database. insert wraps a single
 * upsert in a transaction, and getAll returns a Flowable that re-queries the whole table and maps
 * each row to a CallLogItemEntity. Both directions convert the entry date through one shared
 * DateConverters instance, which stores it as a long in call_log_time. The constructor prepares
 * the insert adapter once, so every insert reuses the same SQL.
 */
package com.quasavel.data.database.quasavel.calllog;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasavel.data.database.DateConverters;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class CallLogDaoImpl extends CallLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CallLogItemEntity> __insertionAdapterOfCallLogItemEntity;

  /**
   * Both the insert binder and the row mapper use this converter, so a date written by fromDate is
   * read back by toDate of the same instance.
   */
  private final DateConverters dateConverter = new DateConverters();

  public CallLogDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallLogItemEntity = new EntityInsertionAdapter<CallLogItemEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a log id of 0 into NULL, so an entity with id 0 is written without an
        // explicit id. OR REPLACE makes a row whose key collides with an existing one overwrite
        // that row instead of failing.
        return "INSERT OR REPLACE INTO `call_log` (`log_id`,`call_log_time`,`user_name`,`phone_number`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallLogItemEntity value) {
        // Parameter indexes follow the column order of the INSERT: 1 log_id, 2 call_log_time, 3
        // user_name, 4 phone_number.
        stmt.bindLong(1, value.getLogId());
        stmt.bindLong(2, dateConverter.fromDate(value.getLogDate()));
        // The text columns take bindNull for a null value, because bindString is only ever given
        // non-null strings here.
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneNumber());
        }
      }
    };
    // The delete statement is created but not kept.
    new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
            return "DELETE FROM call_log WHERE log_id = ?";
        }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final CallLogItemEntity item) {
    // Room rejects this blocking call inside a suspending transaction. The explicit transaction
    // then commits the insert as one unit, and endTransaction in finally rolls it back if insert
    // throws before setTransactionSuccessful.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCallLogItemEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<CallLogItemEntity>> getAll() {
    final String _sql = "SELECT * FROM call_log";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flowable runs the callable on subscription and again whenever Room reports that call_log
    // changed, emitting a fresh full list each time; an empty table yields an empty list.
    return RxRoom.createFlowable(__db, false, new String[]{"call_log"}, new Callable<List<CallLogItemEntity>>() {
      @Override
      public List<CallLogItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query, so a missing column throws before
          // any row is read.
          final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "log_id");
          final int _cursorIndexOfLogDate = CursorUtil.getColumnIndexOrThrow(_cursor, "call_log_time");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final List<CallLogItemEntity> _result = new ArrayList<CallLogItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallLogItemEntity _item;
            final int _tmpLogId;
            _tmpLogId = _cursor.getInt(_cursorIndexOfLogId);
            final Date _tmpLogDate;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfLogDate);
            _tmpLogDate = dateConverter.toDate(_tmp);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            _item = new CallLogItemEntity(_tmpLogId,_tmpLogDate,_tmpUserName,_tmpPhoneNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query object goes back to Room's pool only when the callable is finalized,
        // not after each run, because every re-query reuses it.
        _statement.release();
      }
    });
  }
}
