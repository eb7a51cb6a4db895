/*
 * Room implementation of the caller table's DAO: three write methods each run one
 * prepared-statement adapter inside a transaction, and two reads map rows through readCallers. The
 * adapters are built once per DAO in the constructor and share bindFields for columns 2 to 8, so
 * the insert and update statements keep the same placeholder layout. getAllCallers returns
 * LiveData that refreshes on table changes; getCallersByGender queries once, synchronously, on the
 * calling thread.
 */
package com.calmezo.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AddedCallerDao_Impl implements AddedCallerDao {
  // The one database every adapter, transaction and query here runs against.
  private final RoomDatabase __db;

  // An id of 0 binds NULL (nullif), so AUTOINCREMENT picks the next id.
  private final EntityInsertionAdapter<AddedCallerModel> __insertionAdapterOfAddedCallerModel;

  // Matches on id alone, so only the model's id matters; handle() returns the count of rows
  // removed, which delete() drops, so deleting an absent id is silent.
  private final EntityDeletionOrUpdateAdapter<AddedCallerModel> __deletionAdapterOfAddedCallerModel;

  // UPDATE OR ABORT fails the statement on a constraint conflict, and endTransaction then rolls
  // back; an id with no row updates nothing, and update() drops the returned count.
  private final EntityDeletionOrUpdateAdapter<AddedCallerModel> __updateAdapterOfAddedCallerModel;

  public AddedCallerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddedCallerModel = new EntityInsertionAdapter<AddedCallerModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert with an existing id overwrite that row: with row 3 stored,
        // inserting a model whose id is 3 replaces row 3 instead of failing.
        return "INSERT OR REPLACE INTO `added_called_table` (`id`,`callerFirstName`,`callerLastName`,`callerGender`,`callerNumber`,`callerImagePath`,`callerBackGroundPath`,`callerVideoPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddedCallerModel value) {
        stmt.bindLong(1, value.getId());
        bindFields(stmt, value);
      }
    };
    this.__deletionAdapterOfAddedCallerModel = new EntityDeletionOrUpdateAdapter<AddedCallerModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `added_called_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddedCallerModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAddedCallerModel = new EntityDeletionOrUpdateAdapter<AddedCallerModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `added_called_table` SET `id` = ?,`callerFirstName` = ?,`callerLastName` = ?,`callerGender` = ?,`callerNumber` = ?,`callerImagePath` = ?,`callerBackGroundPath` = ?,`callerVideoPath` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddedCallerModel value) {
        stmt.bindLong(1, value.getId());
        bindFields(stmt, value);
        // Placeholder 9 is the WHERE id; since placeholder 1 gets the same value, update can
        // change every column but the id itself.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  // Columns 2 to 8 in declaration order; every field is a non-null String.
  private static void bindFields(SupportSQLiteStatement stmt, AddedCallerModel value) {
    stmt.bindString(2, value.getCallerFirstName());
    stmt.bindString(3, value.getCallerLastName());
    stmt.bindString(4, value.getCallerGender());
    stmt.bindString(5, value.getCallerNumber());
    stmt.bindString(6, value.getCallerImagePath());
    stmt.bindString(7, value.getCallerBackGroundPath());
    stmt.bindString(8, value.getCallerVideoPath());
  }

  // No type converters are needed, as every column maps to an int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final AddedCallerModel addedCallerModel) {
    // Each write is wrapped in its own transaction; endTransaction without
    // setTransactionSuccessful rolls back, so an exception from the adapter leaves the table
    // unchanged.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAddedCallerModel.insert(addedCallerModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AddedCallerModel addedCallerModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAddedCallerModel.handle(addedCallerModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AddedCallerModel addedCallerModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAddedCallerModel.handle(addedCallerModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<AddedCallerModel>> getAllCallers() {
    final String _sql = "SELECT * FROM added_called_table";
    // Zero arguments; the statement is kept for the LiveData's lifetime, reused on every rerun,
    // and released only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns whenever added_called_table changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"added_called_table"}, false, new Callable<List<AddedCallerModel>>() {
      @Override
      public List<AddedCallerModel> call() throws Exception {
        // The cursor is closed in finally even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readCallers(_cursor);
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
  public List<AddedCallerModel> getCallersByGender(final String callerGender) {
    final String _sql = "SELECT * FROM added_called_table WHERE (callerGender = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQL, callerGender = NULL matches no row, so a null gender yields an empty list rather
    // than the rows with a null gender.
    if (callerGender == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, callerGender);
    }
    // Throws on the main thread unless the database allows main-thread queries.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readCallers(_cursor);
    } finally {
      _cursor.close();
      // Unlike the LiveData query, this statement is used once and released right after reading.
      _statement.release();
    }
  }

  // Column indices are found once by name, so the order of columns in SELECT * does not matter;
  // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent. The query has no
  // ORDER BY, so row order is whatever SQLite returns; an empty table gives an empty list.
  private static List<AddedCallerModel> readCallers(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfCallerFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "callerFirstName");
    final int _cursorIndexOfCallerLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "callerLastName");
    final int _cursorIndexOfCallerGender = CursorUtil.getColumnIndexOrThrow(_cursor, "callerGender");
    final int _cursorIndexOfCallerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "callerNumber");
    final int _cursorIndexOfCallerImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "callerImagePath");
    final int _cursorIndexOfCallerBackGroundPath = CursorUtil.getColumnIndexOrThrow(_cursor, "callerBackGroundPath");
    final int _cursorIndexOfCallerVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "callerVideoPath");
    final List<AddedCallerModel> _result = new ArrayList<AddedCallerModel>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(new AddedCallerModel(
          _cursor.getInt(_cursorIndexOfId),
          _cursor.getString(_cursorIndexOfCallerFirstName),
          _cursor.getString(_cursorIndexOfCallerLastName),
          _cursor.getString(_cursorIndexOfCallerGender),
          _cursor.getString(_cursorIndexOfCallerNumber),
          _cursor.getString(_cursorIndexOfCallerImagePath),
          _cursor.getString(_cursorIndexOfCallerBackGroundPath),
          _cursor.getString(_cursorIndexOfCallerVideoPath)));
    }
    return _result;
  }
}
