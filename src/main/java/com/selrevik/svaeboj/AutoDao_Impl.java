/*
 * Stores and reads Auto rows in the autos table of a Room database by inserting one row, deleting
 * every row, finding one row by title or listing all rows. The constructor builds the insert
 * adapter and the shared delete statement once, and both are tied to the same database that every
 * method uses. Writes run inside a transaction that commits only after setTransactionSuccessful is
 * reached, so an exception leaves the table unchanged. Reads bind their argument to a pooled query
 * and copy each cursor row into a new Auto, field by field. Each read closes its cursor and
 * releases its query in finally.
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
public final class AutoDao_Impl implements AutoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Auto> __insertionAdapterOfAuto;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AutoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuto = new EntityInsertionAdapter<Auto>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an exception rather than
        // replace or skip the row.
        return "INSERT OR ABORT INTO `autos` (`id`,`title`,`gas_start`,`last_km`,`type_auto`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Auto value) {
        // Placeholders are numbered from 1 in the column order of the INSERT text, and a null
        // field is bound as SQL NULL.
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
        if (value.gasStart == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.gasStart);
        }
        if (value.lastKm == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.lastKm);
        }
        if (value.typeAuto == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.typeAuto);
        }
      }
    };
    // The delete statement is compiled once and reused, so each acquire must be paired with a
    // release for the next caller to get it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM autos";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Auto auto) {
    // Refuses to run inside a suspending transaction, where this blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the row id that SQLite reports for the inserted row.
      long _result = __insertionAdapterOfAuto.insertAndReturnId(auto);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in the outer finally, so the statement goes
    // back even if beginTransaction or the delete throws.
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
  public Auto byTitle(final String title) {
    final String _sql = "SELECT * FROM autos WHERE title=?";
    // Takes a pooled query with one argument slot, and the release in finally returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null title binds NULL, and title=NULL is never true in SQL, so no row matches and the
    // method returns null.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once per query, so SELECT * works whatever the column order,
      // and a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfGasStart = CursorUtil.getColumnIndexOrThrow(_cursor, "gas_start");
      final int _cursorIndexOfLastKm = CursorUtil.getColumnIndexOrThrow(_cursor, "last_km");
      final int _cursorIndexOfTypeAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "type_auto");
      final Auto _result;
      // Only the first row is read: if two rows share a title the second is ignored, and an empty
      // result gives null.
      if(_cursor.moveToFirst()) {
        _result = new Auto();
        // isNull is checked first because getInt on a NULL column can return 0, which would hide
        // the missing value.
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
        if (_cursor.isNull(_cursorIndexOfGasStart)) {
          _result.gasStart = null;
        } else {
          _result.gasStart = _cursor.getInt(_cursorIndexOfGasStart);
        }
        if (_cursor.isNull(_cursorIndexOfLastKm)) {
          _result.lastKm = null;
        } else {
          _result.lastKm = _cursor.getInt(_cursorIndexOfLastKm);
        }
        if (_cursor.isNull(_cursorIndexOfTypeAuto)) {
          _result.typeAuto = null;
        } else {
          _result.typeAuto = _cursor.getString(_cursorIndexOfTypeAuto);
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
  public List<Auto> getAll() {
    final String _sql = "SELECT * FROM autos";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfGasStart = CursorUtil.getColumnIndexOrThrow(_cursor, "gas_start");
      final int _cursorIndexOfLastKm = CursorUtil.getColumnIndexOrThrow(_cursor, "last_km");
      final int _cursorIndexOfTypeAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "type_auto");
      // The list is sized from the row count up front, and a query with no rows returns an empty
      // list, not null.
      final List<Auto> _result = new ArrayList<Auto>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext reads each row, the first included,
      // exactly once.
      while(_cursor.moveToNext()) {
        final Auto _item;
        _item = new Auto();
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
        if (_cursor.isNull(_cursorIndexOfGasStart)) {
          _item.gasStart = null;
        } else {
          _item.gasStart = _cursor.getInt(_cursorIndexOfGasStart);
        }
        if (_cursor.isNull(_cursorIndexOfLastKm)) {
          _item.lastKm = null;
        } else {
          _item.lastKm = _cursor.getInt(_cursorIndexOfLastKm);
        }
        if (_cursor.isNull(_cursorIndexOfTypeAuto)) {
          _item.typeAuto = null;
        } else {
          _item.typeAuto = _cursor.getString(_cursorIndexOfTypeAuto);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because each column is bound and read with plain long, int or String calls.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
