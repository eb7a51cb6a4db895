/*
 * Implements RingtoneDao over the ringtone_favourites table. The constructor prepares two reusable
 * statements, an INSERT OR REPLACE adapter and a DELETE by URL, which the write methods borrow
 * instead of recompiling SQL. Inserts run inside a transaction on Room's coroutine executor, and
 * deletes run inside a transaction on the calling thread. Reads return LiveData that reruns the
 * SELECT whenever the table is invalidated, so either write refreshes observers.
 */
package com.evnelia.data.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evnelia.data.model.RingtoneModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavouritesDaoImpl implements RingtoneDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RingtoneModel> __insertionAdapterOfRingtoneModel;

  // Compiled once and shared: each use must acquire it and release it afterwards, as deleteByUrl
  // does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUrl;

  public FavouritesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRingtoneModel = new EntityInsertionAdapter<RingtoneModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a model whose _id matches an existing row overwrites that row, while a
        // null _id lets SQLite assign a new one.
        return "INSERT OR REPLACE INTO `ringtone_favourites` (`categoryKey`,`ringtoneName`,`ringtoneUrl`,`_id`) VALUES (?,?,?,?)";
      }

      // Placeholder indices 1 to 4 follow the column order in the query above, so changing that
      // order means changing these binds.
      @Override
      public void bind(SupportSQLiteStatement stmt, RingtoneModel value) {
        // Null fields are bound as SQL NULL, but the table declares the first three columns NOT
        // NULL, so a model missing any of them makes the insert throw.
        if (value.getCategoryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryKey());
        }
        if (value.getRingtoneName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRingtoneName());
        }
        if (value.getRingtoneUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRingtoneUrl());
        }
        if (value.get_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.get_id());
        }
      }
    };
    this.__preparedStmtOfDeleteByUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ringtone_favourites WHERE ringtoneUrl = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getTypeConverters() {
    return Collections.emptyList();
  }

  @Override
  public LiveData<List<RingtoneModel>> getFavourites() {
    final String _sql = "SELECT * FROM ringtone_favourites";
    // The argument-free query is acquired once here and reused by every rerun of the callable
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again each time the invalidation tracker reports a change to
    // ringtone_favourites; false means it is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ringtone_favourites"}, false, new Callable<List<RingtoneModel>>() {
      @Override
      public List<RingtoneModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run and throw if a column is missing,
          // so SELECT * keeps working if the column order changes.
          final int _cursorIndexOfCategoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryKey");
          final int _cursorIndexOfRingtoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtoneName");
          final int _cursorIndexOfRingtoneUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtoneUrl");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final List<RingtoneModel> _result = new ArrayList<RingtoneModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpCategoryKey;
            if (_cursor.isNull(_cursorIndexOfCategoryKey)) {
              _tmpCategoryKey = null;
            } else {
              _tmpCategoryKey = _cursor.getString(_cursorIndexOfCategoryKey);
            }
            final String _tmpRingtoneName;
            if (_cursor.isNull(_cursorIndexOfRingtoneName)) {
              _tmpRingtoneName = null;
            } else {
              _tmpRingtoneName = _cursor.getString(_cursorIndexOfRingtoneName);
            }
            final String _tmpRingtoneUrl;
            if (_cursor.isNull(_cursorIndexOfRingtoneUrl)) {
              _tmpRingtoneUrl = null;
            } else {
              _tmpRingtoneUrl = _cursor.getString(_cursorIndexOfRingtoneUrl);
            }
            // The constructor takes only the three text fields, so the row id is set separately
            // below; an empty table yields an empty list.
            final RingtoneModel _item = new RingtoneModel(_tmpCategoryKey,_tmpRingtoneName,_tmpRingtoneUrl);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.set_id(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is released only when this callable is garbage collected, because the
        // LiveData may rerun it any number of times.
        _statement.release();
      }
    });
  }

  @Override
  public Object insert(final RingtoneModel ringtone, Continuation<? super Unit> continuation) {
    // true runs the block in a transaction on Room's executor; the returned Object is either the
    // finished Unit or the coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRingtoneModel.insert(ringtone);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteByUrl(String url) {
    // This method blocks the calling thread, and Room rejects it when called from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUrl.acquire();
    int _argIndex = 1;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    __db.beginTransaction();
    try {
      // The deleted-row count is dropped; a URL that matches nothing, or a null URL, which never
      // equals anything in SQL, deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is returned even when the delete throws.
      __preparedStmtOfDeleteByUrl.release(_stmt);
    }
  }
}
