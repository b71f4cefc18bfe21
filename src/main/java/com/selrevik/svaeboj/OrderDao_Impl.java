/*
 * Implements OrderDao against the Room database. The constructor builds one insert adapter and one
 * shared delete statement, which every later call reuses, and each write runs in its own
 * transaction. getAll maps each cursor row back to an Order field by field. Null Integer and
 * String fields are stored as SQL NULL and read back as null, so nulls survive a round trip.
 * positions appears neither in the SQL nor in the mapping.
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
public final class OrderDao_Impl implements OrderDao {
  // The database that every statement in this class runs against, set once by the constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Order> __insertionAdapterOfOrder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OrderDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 5 follow this column list, and bind below must use the same indexes.
        return "INSERT OR REPLACE INTO `orders` (`id`,`ctime`,`confirm`,`storage_id`,`storageTitle`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Order value) {
        // Each nullable field is tested before binding because bindLong takes a primitive long. A
        // null id binds NULL, and SQLite then assigns a rowid if id is an INTEGER PRIMARY KEY.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.ctime == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.ctime);
        }
        if (value.confirm == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.confirm);
        }
        if (value.storageId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.storageId);
        }
        if (value.storageTitle == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.storageTitle);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM orders";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Order order) {
    // Throws if called inside a suspending Room transaction, which this blocking call can't join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the written row. With REPLACE, an existing row with the same id is
      // deleted first, so the table never holds two orders with one id.
      final long _result = __insertionAdapterOfOrder.insertAndReturnId(order);
      // If the insert throws, this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed here and returned in the outer finally block, so later
    // deleteAll calls can reuse it even after a failure.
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
  public List<Order> getAll() {
    final String _sql = "SELECT * FROM orders ORDER BY ctime DESC";
    // The acquire call takes 0 as the argument count because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found by name once, before the loop, and reused for every row. A
      // missing column throws here rather than yielding wrong values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, "ctime");
      final int _cursorIndexOfConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "confirm");
      final int _cursorIndexOfStorageId = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_id");
      final int _cursorIndexOfStorageTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "storageTitle");
      // Sized from the row count. An empty table gives an empty list, not null.
      final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Order _item;
        _item = new Order();
        // isNull is checked first because getInt on a NULL column of an SQLite cursor returns 0,
        // which would look like a real value.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfCtime)) {
          _item.ctime = null;
        } else {
          _item.ctime = _cursor.getInt(_cursorIndexOfCtime);
        }
        if (_cursor.isNull(_cursorIndexOfConfirm)) {
          _item.confirm = null;
        } else {
          _item.confirm = _cursor.getInt(_cursorIndexOfConfirm);
        }
        if (_cursor.isNull(_cursorIndexOfStorageId)) {
          _item.storageId = null;
        } else {
          _item.storageId = _cursor.getInt(_cursorIndexOfStorageId);
        }
        if (_cursor.isNull(_cursorIndexOfStorageTitle)) {
          _item.storageTitle = null;
        } else {
          _item.storageTitle = _cursor.getString(_cursorIndexOfStorageTitle);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query statement released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no type converters, since every column is a plain integer or string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
