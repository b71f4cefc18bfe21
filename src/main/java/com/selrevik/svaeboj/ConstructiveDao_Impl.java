/*
 * Implements ConstructiveDao on SQLite. One insert-or-replace adapter and one shared delete
 * statement are built in the constructor, and each write is wrapped in its own transaction. Each
 * of the three reads binds a single argument, runs its query, and copies each cursor column into a
 * Constructive by name. byWorkId returns a list in item_pos order, while byId and byTitle read at
 * most one row and return null when none matches.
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
public final class ConstructiveDao_Impl implements ConstructiveDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Constructive> __insertionAdapterOfConstructive;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ConstructiveDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused for every insert. It binds ten values, in the same order as the column
    // list in its SQL.
    this.__insertionAdapterOfConstructive = new EntityInsertionAdapter<Constructive>(__db) {
      @Override
      protected String createQuery() {
        // REPLACE deletes the old row with the same id and inserts this one. Any field left null
        // in the object therefore becomes NULL in the table instead of keeping its old value.
        return "INSERT OR REPLACE INTO `constructives` (`id`,`title`,`file`,`work_id`,`field_width`,`field_height`,`up_text`,`down_text`,`item_pos`,`isExpanded`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Constructive value) {
        // Each nullable Integer or String is checked first and bound as SQL NULL when absent, so
        // no null is ever unboxed here.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          // bindLong widens the Integer, so id 42 is bound as 42L.
          stmt.bindLong(1, value.id);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.file == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.file);
        }
        if (value.workId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.workId);
        }
        if (value.fieldWidth == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.fieldWidth);
        }
        if (value.fieldHeight == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.fieldHeight);
        }
        if (value.upText == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.upText);
        }
        if (value.downText == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.downText);
        }
        if (value.itemPos == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.itemPos);
        }
        // Boolean is stored as an integer: true becomes 1, false becomes 0, and null stays NULL. A
        // collapsed row stored as 0 therefore reads back as false.
        final Integer _tmp = value.isExpanded == null ? null : (value.isExpanded ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
      }
    };
    // Only the SQL text is given here. The statement is compiled on first acquire and kept for
    // reuse.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM constructives";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Constructive constructive) {
    // Fails at once if called inside a suspending transaction, before any transaction of its own
    // is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's rowid. The Integer primary key is the rowid alias, so inserting id
      // 42 returns 42, and a null id lets SQLite pick the next rowid.
      final long _result = __insertionAdapterOfConstructive.insertAndReturnId(constructive);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If the insert threw, the transaction was never marked successful and is rolled back here,
      // so no partial row is left.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Hands out the cached statement, or a new one when another caller holds it. The outer finally
    // gives it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row with one statement. On an empty table it changes nothing and does not
        // fail.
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
  public List<Constructive> byWorkId(final Integer workId) {
    final String _sql = "SELECT * FROM constructives WHERE work_id=? ORDER BY item_pos";
    // A pooled query object with one argument slot. The finally at the end releases it back to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null workId is bound as NULL. SQL's = never matches NULL, so the result is an empty list.
    if (workId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, workId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor into memory and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException, so the table and the entity fields must agree.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
      final int _cursorIndexOfFieldWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "field_width");
      final int _cursorIndexOfFieldHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "field_height");
      final int _cursorIndexOfUpText = CursorUtil.getColumnIndexOrThrow(_cursor, "up_text");
      final int _cursorIndexOfDownText = CursorUtil.getColumnIndexOrThrow(_cursor, "down_text");
      final int _cursorIndexOfItemPos = CursorUtil.getColumnIndexOrThrow(_cursor, "item_pos");
      // isExpanded is stored as a column too, named after the field because it has no ColumnInfo.
      final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpanded");
      // Sized by the row count. When no rows match, the result is an empty list, not null.
      final List<Constructive> _result = new ArrayList<Constructive>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Constructive _item;
        _item = new Constructive();
        // Each nullable column is checked with isNull before getInt, because getInt returns 0 for
        // NULL and would turn a missing value into a real-looking number.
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
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _item.file = null;
        } else {
          _item.file = _cursor.getString(_cursorIndexOfFile);
        }
        if (_cursor.isNull(_cursorIndexOfWorkId)) {
          _item.workId = null;
        } else {
          _item.workId = _cursor.getInt(_cursorIndexOfWorkId);
        }
        if (_cursor.isNull(_cursorIndexOfFieldWidth)) {
          _item.fieldWidth = null;
        } else {
          _item.fieldWidth = _cursor.getInt(_cursorIndexOfFieldWidth);
        }
        if (_cursor.isNull(_cursorIndexOfFieldHeight)) {
          _item.fieldHeight = null;
        } else {
          _item.fieldHeight = _cursor.getInt(_cursorIndexOfFieldHeight);
        }
        if (_cursor.isNull(_cursorIndexOfUpText)) {
          _item.upText = null;
        } else {
          _item.upText = _cursor.getString(_cursorIndexOfUpText);
        }
        if (_cursor.isNull(_cursorIndexOfDownText)) {
          _item.downText = null;
        } else {
          _item.downText = _cursor.getString(_cursorIndexOfDownText);
        }
        if (_cursor.isNull(_cursorIndexOfItemPos)) {
          _item.itemPos = null;
        } else {
          _item.itemPos = _cursor.getInt(_cursorIndexOfItemPos);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsExpanded)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsExpanded);
        }
        // 0 maps to false, any other number to true, and NULL to null. For example, a stored 1
        // gives Boolean.TRUE.
        _item.isExpanded = _tmp == null ? null : _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if copying a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Constructive byId(final Integer id) {
    // LIMIT 1 lets SQLite stop at the first row whose id matches.
    final String _sql = "SELECT * FROM constructives WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, matches nothing, and so makes the method return null.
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
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
      final int _cursorIndexOfFieldWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "field_width");
      final int _cursorIndexOfFieldHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "field_height");
      final int _cursorIndexOfUpText = CursorUtil.getColumnIndexOrThrow(_cursor, "up_text");
      final int _cursorIndexOfDownText = CursorUtil.getColumnIndexOrThrow(_cursor, "down_text");
      final int _cursorIndexOfItemPos = CursorUtil.getColumnIndexOrThrow(_cursor, "item_pos");
      final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpanded");
      final Constructive _result;
      // moveToFirst is false only on an empty cursor, and that is the only way the method returns
      // null.
      if(_cursor.moveToFirst()) {
        _result = new Constructive();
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
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _result.file = null;
        } else {
          _result.file = _cursor.getString(_cursorIndexOfFile);
        }
        if (_cursor.isNull(_cursorIndexOfWorkId)) {
          _result.workId = null;
        } else {
          _result.workId = _cursor.getInt(_cursorIndexOfWorkId);
        }
        if (_cursor.isNull(_cursorIndexOfFieldWidth)) {
          _result.fieldWidth = null;
        } else {
          _result.fieldWidth = _cursor.getInt(_cursorIndexOfFieldWidth);
        }
        if (_cursor.isNull(_cursorIndexOfFieldHeight)) {
          _result.fieldHeight = null;
        } else {
          _result.fieldHeight = _cursor.getInt(_cursorIndexOfFieldHeight);
        }
        if (_cursor.isNull(_cursorIndexOfUpText)) {
          _result.upText = null;
        } else {
          _result.upText = _cursor.getString(_cursorIndexOfUpText);
        }
        if (_cursor.isNull(_cursorIndexOfDownText)) {
          _result.downText = null;
        } else {
          _result.downText = _cursor.getString(_cursorIndexOfDownText);
        }
        if (_cursor.isNull(_cursorIndexOfItemPos)) {
          _result.itemPos = null;
        } else {
          _result.itemPos = _cursor.getInt(_cursorIndexOfItemPos);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsExpanded)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsExpanded);
        }
        // Same integer-to-Boolean mapping as in byWorkId, so NULL stays null.
        _result.isExpanded = _tmp == null ? null : _tmp != 0;
      } else {
        // Callers must handle null when no row has this id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Constructive byTitle(final String title) {
    // The title must match exactly under SQLite's default binary collation, so case and trailing
    // spaces count.
    final String _sql = "SELECT * FROM constructives WHERE title=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null title is bound as NULL, and title = NULL is never true. The method then returns null
    // rather than a row without a title.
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
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
      final int _cursorIndexOfFieldWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "field_width");
      final int _cursorIndexOfFieldHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "field_height");
      final int _cursorIndexOfUpText = CursorUtil.getColumnIndexOrThrow(_cursor, "up_text");
      final int _cursorIndexOfDownText = CursorUtil.getColumnIndexOrThrow(_cursor, "down_text");
      final int _cursorIndexOfItemPos = CursorUtil.getColumnIndexOrThrow(_cursor, "item_pos");
      final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpanded");
      final Constructive _result;
      // If several rows share the title, which one comes first is not fixed, because the SQL has
      // no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new Constructive();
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
        if (_cursor.isNull(_cursorIndexOfFile)) {
          _result.file = null;
        } else {
          _result.file = _cursor.getString(_cursorIndexOfFile);
        }
        if (_cursor.isNull(_cursorIndexOfWorkId)) {
          _result.workId = null;
        } else {
          _result.workId = _cursor.getInt(_cursorIndexOfWorkId);
        }
        if (_cursor.isNull(_cursorIndexOfFieldWidth)) {
          _result.fieldWidth = null;
        } else {
          _result.fieldWidth = _cursor.getInt(_cursorIndexOfFieldWidth);
        }
        if (_cursor.isNull(_cursorIndexOfFieldHeight)) {
          _result.fieldHeight = null;
        } else {
          _result.fieldHeight = _cursor.getInt(_cursorIndexOfFieldHeight);
        }
        if (_cursor.isNull(_cursorIndexOfUpText)) {
          _result.upText = null;
        } else {
          _result.upText = _cursor.getString(_cursorIndexOfUpText);
        }
        if (_cursor.isNull(_cursorIndexOfDownText)) {
          _result.downText = null;
        } else {
          _result.downText = _cursor.getString(_cursorIndexOfDownText);
        }
        if (_cursor.isNull(_cursorIndexOfItemPos)) {
          _result.itemPos = null;
        } else {
          _result.itemPos = _cursor.getInt(_cursorIndexOfItemPos);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsExpanded)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsExpanded);
        }
        _result.isExpanded = _tmp == null ? null : _tmp != 0;
      } else {
        // Returns null when no row has this title.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every field is an Integer, String or Boolean, which Room maps
  // without converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
