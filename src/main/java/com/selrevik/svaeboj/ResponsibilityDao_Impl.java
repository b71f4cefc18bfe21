/*
 * Stores and reads rows of the responsibilities table through a Room database. insert writes one
 * entity through a reusable insertion adapter, and deleteAll empties the table through a shared
 * prepared statement. ctByWork and loadByWork each run a query with one parameter, filtered by
 * workId. Writes run inside a transaction that commits only once setTransactionSuccessful is
 * reached. Each method first asserts it is not inside a suspending transaction and closes or
 * releases its cursor or statement in a finally block.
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

public final class ResponsibilityDao_Impl implements ResponsibilityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Responsibility> __insertionAdapterOfResponsibility;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ResponsibilityDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds the five entity fields to the placeholders in column order id, title, responsibility,
    // workId, itemPos; a null field is bound as SQL NULL instead of being unboxed.
    this.__insertionAdapterOfResponsibility = new EntityInsertionAdapter<Responsibility>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint clash, such as an id already present, throw and abandon the
        // statement instead of replacing the existing row.
        return "INSERT OR ABORT INTO `responsibilities` (`id`,`title`,`responsibility`,`workId`,`itemPos`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Responsibility value) {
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
        if (value.responsibility == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.responsibility);
        }
        if (value.workId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.workId);
        }
        if (value.itemPos == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.itemPos);
        }
      }
    };
    // One compiled statement reused across deleteAll calls, so each acquire must be paired with a
    // release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM responsibilities";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Responsibility responsibility) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite gave the new row; if the insert throws, endTransaction runs
      // without the success flag and the write is rolled back.
      final long _result = __insertionAdapterOfResponsibility.insertAndReturnId(responsibility);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
      // Released in the outer finally so the shared statement is handed back even when the
      // transaction throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Integer ctByWork(final Integer workId) {
    final String _sql = "SELECT COUNT(*) FROM responsibilities WHERE workId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null workId is bound as NULL, and workId=NULL is never true in SQL, so the count is then
    // 0.
    if (workId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, workId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // COUNT(*) without GROUP BY always yields exactly one non-null row, so a work with no
      // responsibilities gives 0 rather than null.
      if(_cursor.moveToFirst()) {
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
  public List<Responsibility> loadByWork(final Integer workId) {
    // Rows come in falling position order, for example itemPos 3, 2, 1; rows with a null itemPos
    // come last, since SQLite orders NULL below every value.
    final String _sql = "SELECT * FROM responsibilities WHERE workId=? ORDER BY itemPos DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (workId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, workId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the loop; a missing column throws here instead
      // of reading the wrong index later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfResponsibility = CursorUtil.getColumnIndexOrThrow(_cursor, "responsibility");
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "workId");
      final int _cursorIndexOfItemPos = CursorUtil.getColumnIndexOrThrow(_cursor, "itemPos");
      // Sized from the row count; an unmatched or null workId yields an empty list, not null.
      final List<Responsibility> _result = new ArrayList<Responsibility>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Responsibility _item;
        _item = new Responsibility();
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
        if (_cursor.isNull(_cursorIndexOfResponsibility)) {
          _item.responsibility = null;
        } else {
          _item.responsibility = _cursor.getString(_cursorIndexOfResponsibility);
        }
        if (_cursor.isNull(_cursorIndexOfWorkId)) {
          _item.workId = null;
        } else {
          _item.workId = _cursor.getInt(_cursorIndexOfWorkId);
        }
        if (_cursor.isNull(_cursorIndexOfItemPos)) {
          _item.itemPos = null;
        } else {
          _item.itemPos = _cursor.getInt(_cursorIndexOfItemPos);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because each column maps to a plain integer or text type.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
