/*
 * Implements CategoriesDao on SQLite. The insertion adapter and the delete statement are built
 * once in the constructor and reused. Each write runs in its own transaction, and getAll copies
 * cursor rows into Category objects by column name. Every method first checks that it is not
 * running inside a suspending transaction.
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
public final class CategoriesDao_Impl implements CategoriesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CategoriesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // id is a primitive int, so it is bound directly. A null title is bound as SQL NULL.
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `categories` (`id`,`title`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Category value) {
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
      }
    };
    // Only the SQL text is supplied here. The statement is compiled on first acquire and reused
    // after that.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM categories";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Category category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row. The int primary key is the rowid alias, so
      // inserting id 7 returns 7, even when it replaces an existing row.
      final long _result = __insertionAdapterOfCategory.insertAndReturnId(category);
      // endTransaction rolls back unless the transaction was marked successful. If the insert
      // throws, this line is skipped and the table stays unchanged.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquire hands out the cached statement unless another caller holds it, in which case it
    // hands out a new one.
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
      // Runs even if the delete throws, so the statement is always returned for reuse.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Category> getAll() {
    final String _sql = "SELECT * FROM categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // A plain read outside any transaction: the cursor is not copied into memory, and no
    // cancellation signal is given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name. A missing column throws, so the table and the
      // entity must agree.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // The list is sized to the row count. An empty table gives an empty list, not null.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Category _item;
        _item = new Category();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query also happen when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
