/*
 * Implements ActNotDao against one RoomDatabase. An insertion adapter and a shared DELETE
 * statement are built once in the constructor and reused, while getByWork builds a freshly bound
 * query on each call. Each write runs inside its own transaction, and reads map cursor rows into
 * new ActNot objects, keeping NULL columns as Java null.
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
public final class ActNotDao_Impl implements ActNotDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ActNot> __insertionAdapterOfActNot;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ActNotDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds id, title and work_id into placeholders 1 to 3, in the same order as the SQL column
    // list.
    this.__insertionAdapterOfActNot = new EntityInsertionAdapter<ActNot>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a key clash fail this insert and throw instead of replacing the existing
        // row.
        return "INSERT OR ABORT INTO `acts_not_updloads` (`id`,`title`,`work_id`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ActNot value) {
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
        if (value.workId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.workId);
        }
      }
    };
    // Compiled once and shared across calls; each acquire must be paired with a release so the
    // statement can be reused.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM acts_not_updloads";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ActNot act) {
    __db.assertNotSuspendingTransaction();
    long _result = 0;
    // The transaction commits only if setTransactionSuccessful runs; a failing insert rolls back
    // and the exception reaches the caller.
    __db.beginTransaction();
    try {
      _result = __insertionAdapterOfActNot.insertAndReturnId(act);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released in the outer finally, so it is returned
    // even if the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row; on an empty table it simply affects none.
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
  public List<ActNot> getByWork(final Integer workId) {
    final String _sql = "SELECT * FROM acts_not_updloads WHERE work_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null workId binds NULL, and work_id=NULL matches nothing in SQL, so the result is then an
    // empty list.
    if (workId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, workId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
      // When no rows match, the result is an empty list, never null.
      final List<ActNot> _result = new ArrayList<ActNot>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ActNot _item;
        _item = new ActNot();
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
        if (_cursor.isNull(_cursorIndexOfWorkId)) {
          _item.workId = null;
        } else {
          _item.workId = _cursor.getInt(_cursorIndexOfWorkId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every field is an integer or text column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
