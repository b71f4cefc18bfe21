/*
 * Stores, lists, counts, looks up and deletes ActNotUpload records in the acts_not_updloads_inet
 * table of a Room database, mapping each record's six fields to the columns id, day, worker_id,
 * work_id, data_image and data. Writes go through two adapters built once in the constructor and
 * are wrapped in their own transaction. Reads acquire a pooled query, walk a cursor and copy each
 * column into a new ActNotUpload, turning SQL NULL into a null field. Each read closes its cursor
 * and returns its query to the pool before it returns.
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

/**
 * Implements ActNotUploadDao over one RoomDatabase; the two adapters it builds are kept for the
 * object's lifetime.
 */
public final class ActNotUploadDao_Impl implements ActNotUploadDao {
  /**
   * Database shared by every method here; it runs all queries and owns the transactions that
   * insert and delete open.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert statement for insert().
   */
  private final EntityInsertionAdapter<ActNotUpload> __insertionAdapterOfActNotUpload;

  /**
   * Builds and binds the delete-by-id statement for delete().
   */
  private final EntityDeletionOrUpdateAdapter<ActNotUpload> __deletionAdapterOfActNotUpload;

  public ActNotUploadDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds the six fields in column order, so placeholder 1 is id and placeholder 6 is data;
    // changing the column list in the SQL means changing the bind indexes to match.
    this.__insertionAdapterOfActNotUpload = new EntityInsertionAdapter<ActNotUpload>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `acts_not_updloads_inet` (`id`,`day`,`worker_id`,`work_id`,`data_image`,`data`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ActNotUpload value) {
        // Each nullable field is bound as SQL NULL when it is null, since bindLong and bindString
        // need a value.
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
        if (value.workId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.workId);
        }
        if (value.dataImage == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.dataImage);
        }
        if (value.data == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.data);
        }
      }
    };
    // Deletion matches on id alone, so the other fields of the passed object do not affect which
    // row is removed.
    this.__deletionAdapterOfActNotUpload = new EntityDeletionOrUpdateAdapter<ActNotUpload>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `acts_not_updloads_inet` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ActNotUpload value) {
        // A null id binds NULL, and because `id = NULL` is never true in SQL, such an object
        // deletes no row.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
  }

  @Override
  public long insert(final ActNotUpload act) {
    // Fails fast when the call is made inside a suspending (coroutine) transaction, before a
    // blocking transaction is started here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row; with INSERT OR ABORT a constraint clash, such as
      // a duplicate id, throws instead.
      final long _result = __insertionAdapterOfActNotUpload.insertAndReturnId(act);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If the insert threw, setTransactionSuccessful was skipped, so ending the transaction rolls
      // it back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ActNotUpload actNotUpload) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deletion runs inside a transaction, and the method returns nothing, so a missing row
      // cannot be told apart from a deleted one.
      __deletionAdapterOfActNotUpload.handle(actNotUpload);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ActNotUpload> getAll() {
    // Reads every row with no ordering, so callers must not rely on row order; an empty table
    // gives an empty list, not null.
    final String _sql = "SELECT * FROM acts_not_updloads_inet";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws here
      // rather than mid-read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "worker_id");
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
      final int _cursorIndexOfDataImage = CursorUtil.getColumnIndexOrThrow(_cursor, "data_image");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      // The list is sized to the cursor's row count, so a table of 3 rows allocates room for
      // exactly 3 items.
      final List<ActNotUpload> _result = new ArrayList<ActNotUpload>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActNotUpload _item;
        _item = new ActNotUpload();
        // Every column is checked for NULL first so that the boxed fields stay null instead of
        // being read as 0.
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
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally returns the pooled query even
      // when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer ct() {
    // COUNT(*) yields one row holding the number of rows, so a table with 3 records returns 3.
    final String _sql = "SELECT COUNT(*) FROM acts_not_updloads_inet";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // Only the first cursor row is read; the result is left null when the cursor has no row or
      // its value is NULL.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ActNotUpload byId(final Integer id) {
    // Fetches the row whose id equals the argument and returns at most one record.
    final String _sql = "SELECT * FROM acts_not_updloads_inet WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL; since `id=NULL` matches nothing, the method then returns null.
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
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
      final int _cursorIndexOfDataImage = CursorUtil.getColumnIndexOrThrow(_cursor, "data_image");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final ActNotUpload _result;
      // Only the first matching row is mapped; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ActNotUpload();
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
      } else {
        // No matching row gives null rather than an empty object, so callers must check the result
        // for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column here maps to an integer or a string, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
