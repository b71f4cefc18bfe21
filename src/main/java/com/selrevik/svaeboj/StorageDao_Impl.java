/*
 * Implements StorageDao for the storages table, whose rows hold an id, a title and a storage_type.
 * The constructor builds two reusable write objects: an insert adapter that binds a Storage into
 * an INSERT OR REPLACE, and a shared DELETE statement. Each read takes a pooled RoomSQLiteQuery,
 * runs it through DBUtil.query and copies every row into a new Storage column by column. A finally
 * block then closes the cursor and returns the query to the pool. Lookups filter on storage_type
 * 'mobile' or 'operate', or on id.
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
public final class StorageDao_Impl implements StorageDao {
  // Every statement runs against this database, which also owns the transactions opened by insert
  // and deleteAll.
  private final RoomDatabase __db;

  // Built once and reused for every insert; its SQL and binding come from the anonymous subclass
  // below.
  private final EntityInsertionAdapter<Storage> __insertionAdapterOfStorage;

  // A single compiled DELETE; each use must acquire it and later release it so the next call can
  // take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StorageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStorage = new EntityInsertionAdapter<Storage>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes SQLite delete any row that collides on a unique or primary key and
        // write this one, so re-inserting an existing key overwrites instead of failing.
        return "INSERT OR REPLACE INTO `storages` (`id`,`title`,`storage_type`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Storage value) {
        // Placeholders are 1-based and follow the column order in the INSERT; null fields bind SQL
        // NULL explicitly, since unboxing a null Integer for bindLong would throw.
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
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM storages";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Storage storage) {
    // Throws if this thread is inside a suspending transaction; endTransaction in the finally
    // commits only when setTransactionSuccessful was reached, and rolls back on any exception.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfStorage.insertAndReturnId(storage);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction opens and released in the outer finally, so it
    // returns for reuse even when the delete or rollback throws.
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
  public List<Storage> getMobiles() {
    // SQLite sorts NULL titles ahead of all others in ascending order.
    final String _sql = "SELECT * FROM storages WHERE storage_type = 'mobile' ORDER BY title";
    // No bind arguments, because the filter value is a literal in the SQL; the pooled query must
    // be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_type");
      // Presized from the row count; with no mobile rows the loop never runs and an empty list,
      // not null, comes back.
      final List<Storage> _result = new ArrayList<Storage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Storage _item;
        _item = new Storage();
        // isNull is checked first so a NULL id stays null in the Storage instead of being read as
        // a number.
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
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both return and exception, for example when getColumnIndexOrThrow finds no such
      // column, so neither the cursor nor the pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Storage getMobile() {
    // LIMIT 1 without ORDER BY yields whichever mobile row SQLite reads first, so the choice among
    // several is not tied to title or id.
    final String _sql = "SELECT * FROM storages WHERE storage_type = 'mobile' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_type");
      final Storage _result;
      // An empty result makes moveToFirst false, and the method returns null instead of a Storage.
      if(_cursor.moveToFirst()) {
        _result = new Storage();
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
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getString(_cursorIndexOfType);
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
  public Storage getOperate() {
    // Same single-row mapping as getMobile, filtered on 'operate'.
    final String _sql = "SELECT * FROM storages WHERE storage_type = 'operate' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_type");
      final Storage _result;
      if(_cursor.moveToFirst()) {
        _result = new Storage();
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
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getString(_cursorIndexOfType);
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
  public Storage byId(final Integer id) {
    final String _sql = "SELECT * FROM storages WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and id = NULL is never true in SQL, so byId(null) matches nothing
    // and returns null.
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
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_type");
      final Storage _result;
      if(_cursor.moveToFirst()) {
        _result = new Storage();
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
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getString(_cursorIndexOfType);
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

  // No type converters are needed, because every column maps directly to an Integer or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
