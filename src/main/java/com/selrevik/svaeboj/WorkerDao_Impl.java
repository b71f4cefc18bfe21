/*
 * Implements WorkerDao for the workers table, whose columns are id, title and password. The
 * constructor prepares a reusable INSERT OR REPLACE adapter and a shared DELETE statement. insert
 * and deleteAll each run inside their own transaction. Reads take a pooled query, bind any
 * argument, map cursor rows into Worker objects, and close the cursor and release the query in a
 * finally block, even when mapping throws.
 */
package com.selrevik.svaeboj;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkerDao_Impl implements WorkerDao {
  private final RoomDatabase __db;

  // Reused for every insert, so the INSERT is compiled once for the life of this DAO.
  private final EntityInsertionAdapter<Worker> __insertionAdapterOfWorker;

  // Taken with acquire and given back with release around each deleteAll so one compiled statement
  // serves every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WorkerDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorker = new EntityInsertionAdapter<Worker>(__db) {
      @Override
      protected String createQuery() {
        // A row that clashes on a unique or primary key is deleted and replaced, so syncing the
        // same worker twice leaves one row.
        return "INSERT OR REPLACE INTO `workers` (`id`,`title`,`password`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Worker value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        // password is an Integer and is bound as a SQL integer, with NULL for a null value,
        // because unboxing null for bindLong would throw.
        if (value.password == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.password);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM workers";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Worker worker) {
    // endTransaction in the finally commits only if setTransactionSuccessful ran; an exception
    // from the adapter rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfWorker.insertAndReturnId(worker);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in the outer finally, so the statement returns
    // to the shared slot even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Worker> getAll() {
    // Ascending title order places workers with a NULL title first.
    final String _sql = "SELECT * FROM workers ORDER BY title ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      // Capacity comes from the row count; an empty table gives an empty list rather than null.
      final List<Worker> _result = new ArrayList<Worker>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Worker _item;
        _item = new Worker();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        // Checked before getInt so a NULL password stays null instead of becoming a number.
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _item.password = null;
        } else {
          _item.password = _cursor.getInt(_cursorIndexOfPassword);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Worker byId(final Integer id) {
    final String _sql = "SELECT * FROM workers WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL gives "id = NULL", which SQL never treats as true, so a null id returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final Worker _result;
      if(_cursor.moveToFirst()) {
        _result = new Worker();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _result.password = null;
        } else {
          _result.password = _cursor.getInt(_cursorIndexOfPassword);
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
  public Worker byTitle(final String title) {
    final String _sql = "SELECT * FROM workers WHERE title = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The title must match exactly under the column's comparison rules; a null title binds NULL
    // and, as with byId, matches nothing.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final Worker _result;
      // With several equal titles, LIMIT 1 keeps only the first row SQLite yields.
      if(_cursor.moveToFirst()) {
        _result = new Worker();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _result.password = null;
        } else {
          _result.password = _cursor.getInt(_cursorIndexOfPassword);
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

  // Returns an empty list because the Worker columns map straight to Integer and String without
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
