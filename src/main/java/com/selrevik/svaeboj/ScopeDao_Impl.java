/*
 * Implements ScopeDao against the Room database for table scopes, eleven columns from id to
 * letter. The constructor builds one insert adapter and one shared delete statement, which later
 * calls reuse. insert and deleteAll each wrap their single statement in its own transaction.
 * byConstructive returns every scope of one constructive within one work, sorted by name, while
 * byId and byName return the first matching row or null. All three readers map columns to Scope
 * fields the same way, turning SQL NULL into null and keeping every other value as read.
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
public final class ScopeDao_Impl implements ScopeDao {
  // The database every statement and query here runs against, set once in the constructor and
  // never replaced.
  private final RoomDatabase __db;

  // Reusable INSERT OR REPLACE adapter, used only by insert.
  private final EntityInsertionAdapter<Scope> __insertionAdapterOfScope;

  // Shared DELETE statement, borrowed and returned around each deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ScopeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScope = new EntityInsertionAdapter<Scope>(__db) {
      @Override
      protected String createQuery() {
        // Placeholder positions 1 to 11 follow this column list, and the bind method below uses
        // the same numbering. A new Scope column needs both the list and the bind indexes to
        // match.
        return "INSERT OR REPLACE INTO `scopes` (`id`,`title`,`name`,`ct`,`html`,`work_id`,`ct_ready`,`item_pos`,`units`,`consturctive_id`,`letter`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Scope value) {
        // Every field is checked for null before binding, because bindLong takes a primitive long
        // and bindString rejects null. A missing field is stored as SQL NULL, not as 0 or an empty
        // string.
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
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.ct == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.ct);
        }
        if (value.html == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.html);
        }
        // workId and consturctiveId are the two values byConstructive filters on. A scope stored
        // with either one null is never returned by that query.
        if (value.workId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.workId);
        }
        if (value.ctReady == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.ctReady);
        }
        if (value.itemPos == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.itemPos);
        }
        if (value.units == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.units);
        }
        if (value.consturctiveId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.consturctiveId);
        }
        if (value.letter == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.letter);
        }
      }
    };
    // The delete statement's SQL has no WHERE clause, so deleteAll removes every scope row.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM scopes";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Scope scope) {
    // Throws if called inside a suspending Room transaction, since this call blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike the order DAOs, no row id is returned. REPLACE means inserting the same id twice
      // leaves one row, holding the later values.
      __insertionAdapterOfScope.insert(scope);
      // Reached only when the insert returned. On an exception, endTransaction rolls the write
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement comes from a shared pool, and the outer finally block always hands it back, so
    // a failing delete doesn't leak it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        // Ends the transaction, committing only if setTransactionSuccessful was reached.
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Scope> byConstructive(final Integer workId, final Integer constructiveId) {
    // Placeholder 1 is consturctive_id and placeholder 2 is work_id, the reverse of the parameter
    // order. That is why constructiveId is bound first below.
    final String _sql = "SELECT * FROM scopes WHERE consturctive_id=? AND work_id=? ORDER BY name";
    // Query object for two arguments, taken from a pool and released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL, and a comparison with NULL is never true in SQL, so the list
    // comes back empty. Example: workId 5 with constructiveId null matches nothing, even if some
    // rows have a null consturctive_id.
    if (constructiveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, constructiveId);
    }
    // The index moves to 2 for work_id, the second placeholder in the SQL.
    _argIndex = 2;
    if (workId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, workId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found by name once, before the loop. A missing column throws here
      // instead of yielding misplaced values later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCt = CursorUtil.getColumnIndexOrThrow(_cursor, "ct");
      final int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
      final int _cursorIndexOfCtReady = CursorUtil.getColumnIndexOrThrow(_cursor, "ct_ready");
      final int _cursorIndexOfItemPos = CursorUtil.getColumnIndexOrThrow(_cursor, "item_pos");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfConsturctiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "consturctive_id");
      final int _cursorIndexOfLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "letter");
      // Sized from the row count. No match gives an empty list, never null.
      final List<Scope> _result = new ArrayList<Scope>(_cursor.getCount());
      // Rows arrive sorted by name as the SQL asks, and each becomes a new Scope filled column by
      // column.
      while(_cursor.moveToNext()) {
        final Scope _item;
        _item = new Scope();
        // isNull comes first because getInt on a NULL column of an SQLite cursor returns 0, which
        // would turn a missing value into a real-looking 0.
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
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCt)) {
          _item.ct = null;
        } else {
          _item.ct = _cursor.getInt(_cursorIndexOfCt);
        }
        if (_cursor.isNull(_cursorIndexOfHtml)) {
          _item.html = null;
        } else {
          _item.html = _cursor.getString(_cursorIndexOfHtml);
        }
        if (_cursor.isNull(_cursorIndexOfWorkId)) {
          _item.workId = null;
        } else {
          _item.workId = _cursor.getInt(_cursorIndexOfWorkId);
        }
        if (_cursor.isNull(_cursorIndexOfCtReady)) {
          _item.ctReady = null;
        } else {
          _item.ctReady = _cursor.getInt(_cursorIndexOfCtReady);
        }
        if (_cursor.isNull(_cursorIndexOfItemPos)) {
          _item.itemPos = null;
        } else {
          _item.itemPos = _cursor.getInt(_cursorIndexOfItemPos);
        }
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _item.units = null;
        } else {
          _item.units = _cursor.getString(_cursorIndexOfUnits);
        }
        if (_cursor.isNull(_cursorIndexOfConsturctiveId)) {
          _item.consturctiveId = null;
        } else {
          _item.consturctiveId = _cursor.getInt(_cursorIndexOfConsturctiveId);
        }
        if (_cursor.isNull(_cursorIndexOfLetter)) {
          _item.letter = null;
        } else {
          _item.letter = _cursor.getString(_cursorIndexOfLetter);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Scope byId(final Integer scopeId) {
    // LIMIT 1 stops after the first row with this id. There is no ORDER BY, so if several rows
    // shared an id, which one returns would be up to SQLite.
    final String _sql = "SELECT * FROM scopes WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null scopeId binds NULL, which matches no row, so the method returns null.
    if (scopeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, scopeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same name-based index lookup as byConstructive, done even when no row will match.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCt = CursorUtil.getColumnIndexOrThrow(_cursor, "ct");
      final int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
      final int _cursorIndexOfCtReady = CursorUtil.getColumnIndexOrThrow(_cursor, "ct_ready");
      final int _cursorIndexOfItemPos = CursorUtil.getColumnIndexOrThrow(_cursor, "item_pos");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfConsturctiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "consturctive_id");
      final int _cursorIndexOfLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "letter");
      final Scope _result;
      // moveToFirst is false when nothing matched. The method then returns null rather than an
      // empty Scope, so callers must handle null.
      if(_cursor.moveToFirst()) {
        _result = new Scope();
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
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCt)) {
          _result.ct = null;
        } else {
          _result.ct = _cursor.getInt(_cursorIndexOfCt);
        }
        if (_cursor.isNull(_cursorIndexOfHtml)) {
          _result.html = null;
        } else {
          _result.html = _cursor.getString(_cursorIndexOfHtml);
        }
        if (_cursor.isNull(_cursorIndexOfWorkId)) {
          _result.workId = null;
        } else {
          _result.workId = _cursor.getInt(_cursorIndexOfWorkId);
        }
        if (_cursor.isNull(_cursorIndexOfCtReady)) {
          _result.ctReady = null;
        } else {
          _result.ctReady = _cursor.getInt(_cursorIndexOfCtReady);
        }
        if (_cursor.isNull(_cursorIndexOfItemPos)) {
          _result.itemPos = null;
        } else {
          _result.itemPos = _cursor.getInt(_cursorIndexOfItemPos);
        }
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _result.units = null;
        } else {
          _result.units = _cursor.getString(_cursorIndexOfUnits);
        }
        if (_cursor.isNull(_cursorIndexOfConsturctiveId)) {
          _result.consturctiveId = null;
        } else {
          _result.consturctiveId = _cursor.getInt(_cursorIndexOfConsturctiveId);
        }
        if (_cursor.isNull(_cursorIndexOfLetter)) {
          _result.letter = null;
        } else {
          _result.letter = _cursor.getString(_cursorIndexOfLetter);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on both the found and the not-found paths.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Scope byName(final String name) {
    // With several scopes of the same name, LIMIT 1 returns just one, and without ORDER BY SQLite
    // chooses which.
    final String _sql = "SELECT * FROM scopes WHERE name=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, which never equals any stored name, so the method returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCt = CursorUtil.getColumnIndexOrThrow(_cursor, "ct");
      final int _cursorIndexOfHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "html");
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
      final int _cursorIndexOfCtReady = CursorUtil.getColumnIndexOrThrow(_cursor, "ct_ready");
      final int _cursorIndexOfItemPos = CursorUtil.getColumnIndexOrThrow(_cursor, "item_pos");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfConsturctiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "consturctive_id");
      final int _cursorIndexOfLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "letter");
      final Scope _result;
      // Maps only the first row, using the same null handling as the other readers.
      if(_cursor.moveToFirst()) {
        _result = new Scope();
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
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCt)) {
          _result.ct = null;
        } else {
          _result.ct = _cursor.getInt(_cursorIndexOfCt);
        }
        if (_cursor.isNull(_cursorIndexOfHtml)) {
          _result.html = null;
        } else {
          _result.html = _cursor.getString(_cursorIndexOfHtml);
        }
        if (_cursor.isNull(_cursorIndexOfWorkId)) {
          _result.workId = null;
        } else {
          _result.workId = _cursor.getInt(_cursorIndexOfWorkId);
        }
        if (_cursor.isNull(_cursorIndexOfCtReady)) {
          _result.ctReady = null;
        } else {
          _result.ctReady = _cursor.getInt(_cursorIndexOfCtReady);
        }
        if (_cursor.isNull(_cursorIndexOfItemPos)) {
          _result.itemPos = null;
        } else {
          _result.itemPos = _cursor.getInt(_cursorIndexOfItemPos);
        }
        if (_cursor.isNull(_cursorIndexOfUnits)) {
          _result.units = null;
        } else {
          _result.units = _cursor.getString(_cursorIndexOfUnits);
        }
        if (_cursor.isNull(_cursorIndexOfConsturctiveId)) {
          _result.consturctiveId = null;
        } else {
          _result.consturctiveId = _cursor.getInt(_cursorIndexOfConsturctiveId);
        }
        if (_cursor.isNull(_cursorIndexOfLetter)) {
          _result.letter = null;
        } else {
          _result.letter = _cursor.getString(_cursorIndexOfLetter);
        }
      } else {
        // Reached when no scope has this name.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because all eleven columns are integers or strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
