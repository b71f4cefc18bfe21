/*
 * Maps the `acts` table to Act objects for the ActDao interface, using one RoomDatabase. The
 * constructor builds two reusable statement adapters, one for insert and one for update, and each
 * binds the eight Act fields in the same column order. insert and update wrap a single adapter
 * call in a transaction. getAll and byId run a read query and copy each cursor row into a fresh
 * Act. A nullable field is written as SQL NULL and read back as Java null, so nulls round-trip
 * unchanged.
 */
package com.selrevik.svaeboj;

import android.database.Cursor;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActDao_Impl implements ActDao {
  // Every method runs its statements and transactions against this one database.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call.
  private final EntityInsertionAdapter<Act> __insertionAdapterOfAct;

  // Built once and reused by every update call; it binds the full row plus the key for the WHERE
  // clause.
  private final EntityDeletionOrUpdateAdapter<Act> __updateAdapterOfAct;

  public ActDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 8 must follow the column list in the SQL below; reordering one without the
    // other would store values in the wrong columns.
    this.__insertionAdapterOfAct = new EntityInsertionAdapter<Act>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a clash on a unique column, such as an existing id, fail the statement
        // and throw instead of replacing the row.
        return "INSERT OR ABORT INTO `acts` (`id`,`day`,`worker_id`,`copro_id`,`work_id`,`data_image`,`data`,`send_day`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Act value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.day == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.day);
        }
        if (value.workerId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.workerId);
        }
        if (value.coproId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.coproId);
        }
        if (value.workId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.workId);
        }
        // Text fields are bound with bindString, and the Integer fields are widened to long for
        // bindLong.
        if (value.dataImage == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.dataImage);
        }
        if (value.data == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.data);
        }
        if (value.send_day == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.send_day);
        }
      }
    };
    // Placeholders 1 to 8 set every column, and placeholder 9 selects the row by its id.
    this.__updateAdapterOfAct = new EntityDeletionOrUpdateAdapter<Act>(__db) {
      @Override
      protected String createQuery() {
        // The id is both set and matched, so it is rewritten with its own value; this update can't
        // move a row to a different id.
        return "UPDATE OR ABORT `acts` SET `id` = ?,`day` = ?,`worker_id` = ?,`copro_id` = ?,`work_id` = ?,`data_image` = ?,`data` = ?,`send_day` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Act value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.day == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.day);
        }
        if (value.workerId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.workerId);
        }
        if (value.coproId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.coproId);
        }
        if (value.workId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.workId);
        }
        if (value.dataImage == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.dataImage);
        }
        if (value.data == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.data);
        }
        if (value.send_day == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.send_day);
        }
        // With a null id the WHERE clause compares against NULL, which matches no row in SQL, so
        // handle reports 0 updated rows.
        if (value.id == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.id);
        }
      }
    };
  }

  @Override
  public long insert(final Act act) {
    // Room throws here if the caller is inside a suspending transaction, where blocking database
    // calls aren't allowed.
    __db.assertNotSuspendingTransaction();
    long _result = 0;
    // endTransaction in the finally commits only if setTransactionSuccessful was reached; if the
    // insert throws, the work rolls back and the exception passes to the caller.
    __db.beginTransaction();
    try {
      // The returned value is the SQLite row id of the newly inserted row.
      _result = __insertionAdapterOfAct.insertAndReturnId(act);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public int update(final Act act) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, so the result is 1 when a row with that id
      // exists and 0 when none does.
      _total +=__updateAdapterOfAct.handle(act);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  @Override
  public List<Act> getAll() {
    final String _sql = "SELECT * FROM acts";
    // Takes a pooled query holder with zero arguments; it must be released after use, which the
    // finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; a missing column throws here instead
      // of producing half-filled objects.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_id");
      final int _cursorIndexOfCoproId = CursorUtil.getColumnIndexOrThrow(_cursor, "copro_id");
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
      final int _cursorIndexOfDataImage = CursorUtil.getColumnIndexOrThrow(_cursor, "data_image");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfSendDay = CursorUtil.getColumnIndexOrThrow(_cursor, "send_day");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<Act> _result = new ArrayList<Act>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Act _item;
        _item = new Act();
        // Each column is checked for NULL first because getInt would give 0 for it, which could
        // not be told apart from a stored zero.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _item.day = null;
        } else {
          _item.day = _cursor.getInt(_cursorIndexOfDay);
        }
        if (_cursor.isNull(_cursorIndexOfWorkerId)) {
          _item.workerId = null;
        } else {
          _item.workerId = _cursor.getInt(_cursorIndexOfWorkerId);
        }
        if (_cursor.isNull(_cursorIndexOfCoproId)) {
          _item.coproId = null;
        } else {
          _item.coproId = _cursor.getInt(_cursorIndexOfCoproId);
        }
        if (_cursor.isNull(_cursorIndexOfWorkId)) {
          _item.workId = null;
        } else {
          _item.workId = _cursor.getInt(_cursorIndexOfWorkId);
        }
        if (_cursor.isNull(_cursorIndexOfDataImage)) {
          _item.dataImage = null;
        } else {
          _item.dataImage = _cursor.getString(_cursorIndexOfDataImage);
        }
        if (_cursor.isNull(_cursorIndexOfData)) {
          _item.data = null;
        } else {
          _item.data = _cursor.getString(_cursorIndexOfData);
        }
        if (_cursor.isNull(_cursorIndexOfSendDay)) {
          _item.send_day = null;
        } else {
          _item.send_day = _cursor.getInt(_cursorIndexOfSendDay);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on any exception, so the cursor is closed and the pooled query
      // returned in every case.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Act byId(final Integer id) {
    final String _sql = "SELECT * FROM acts WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id=NULL matches no row in SQL, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_id");
      final int _cursorIndexOfCoproId = CursorUtil.getColumnIndexOrThrow(_cursor, "copro_id");
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
      final int _cursorIndexOfDataImage = CursorUtil.getColumnIndexOrThrow(_cursor, "data_image");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfSendDay = CursorUtil.getColumnIndexOrThrow(_cursor, "send_day");
      final Act _result;
      // Only the first matching row is read; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Act();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _result.day = null;
        } else {
          _result.day = _cursor.getInt(_cursorIndexOfDay);
        }
        if (_cursor.isNull(_cursorIndexOfWorkerId)) {
          _result.workerId = null;
        } else {
          _result.workerId = _cursor.getInt(_cursorIndexOfWorkerId);
        }
        if (_cursor.isNull(_cursorIndexOfCoproId)) {
          _result.coproId = null;
        } else {
          _result.coproId = _cursor.getInt(_cursorIndexOfCoproId);
        }
        if (_cursor.isNull(_cursorIndexOfWorkId)) {
          _result.workId = null;
        } else {
          _result.workId = _cursor.getInt(_cursorIndexOfWorkId);
        }
        if (_cursor.isNull(_cursorIndexOfDataImage)) {
          _result.dataImage = null;
        } else {
          _result.dataImage = _cursor.getString(_cursorIndexOfDataImage);
        }
        if (_cursor.isNull(_cursorIndexOfData)) {
          _result.data = null;
        } else {
          _result.data = _cursor.getString(_cursorIndexOfData);
        }
        if (_cursor.isNull(_cursorIndexOfSendDay)) {
          _result.send_day = null;
        } else {
          _result.send_day = _cursor.getInt(_cursorIndexOfSendDay);
        }
      } else {
        // No matching row gives null rather than an exception, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every Act field maps directly to an integer or text column, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
