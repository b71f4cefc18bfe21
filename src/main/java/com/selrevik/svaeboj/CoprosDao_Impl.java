/*
 * Implements CoprosDao on SQLite: an insert that keeps existing rows, a delete of every row, a
 * lookup by exact title, and a read of all rows sorted by title. The insertion adapter and the
 * delete statement are built once in the constructor and reused. Each write runs in its own
 * transaction. Each read closes its cursor and releases its pooled query in a finally block.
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
public final class CoprosDao_Impl implements CoprosDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Copro> __insertionAdapterOfCopro;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CoprosDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCopro = new EntityInsertionAdapter<Copro>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE leaves an existing row with the same id untouched, so the new title is
        // dropped. The categories and constructives inserts use OR REPLACE instead.
        return "INSERT OR IGNORE INTO `copros` (`id`,`title`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Copro value) {
        // A null id is bound as NULL, so SQLite assigns the next rowid.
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
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM copros";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Copro copro) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When the row is ignored SQLite reports no insert, and the result is -1. For example,
      // inserting id 5 twice returns 5 and then -1, so callers can tell a duplicate from a new
      // row.
      final long _result = __insertionAdapterOfCopro.insertAndReturnId(copro);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If the insert threw, the transaction was never marked successful and is rolled back,
      // leaving the table as it was.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is checked out here and always returned in the outer finally, even when the
    // delete fails.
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
  public Copro byTitle(final String title) {
    // With no ORDER BY, LIMIT 1 returns whichever row of a duplicated title SQLite reads first.
    final String _sql = "SELECT * FROM copros WHERE title = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null title is bound as NULL and never matches, so the method returns null.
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
      final Copro _result;
      // An empty cursor makes moveToFirst false, and the caller gets null.
      if(_cursor.moveToFirst()) {
        _result = new Copro();
        // id is nullable here, so a NULL column stays null instead of becoming getInt's 0.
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
  public List<Copro> getAll() {
    // ORDER BY title uses binary collation on the stored text. Uppercase therefore sorts before
    // lowercase and non-ASCII letters after ASCII ones, so "Zeta" comes before "alpha".
    final String _sql = "SELECT * FROM copros ORDER BY title ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // Sized to the row count. An empty table gives an empty list, not null.
      final List<Copro> _result = new ArrayList<Copro>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Copro _item;
        _item = new Copro();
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
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing run even if reading a row throws, so no cursor is left open.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because both columns are a plain Integer and String, which need no
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
