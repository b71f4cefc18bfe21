/*
 * Implements OrderPartDao against the Room database. A single insert adapter and a single shared
 * delete statement are built in the constructor and reused by every call. Each write runs in its
 * own transaction, which is committed only after its statement returns. byOrderId binds the order
 * id, runs the select and copies each row into a new OrderPart, mapping SQL NULL to null.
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
public final class OrderPartDao_Impl implements OrderPartDao {
  private final RoomDatabase __db;

  // Reusable INSERT OR REPLACE adapter, used only by insert.
  private final EntityInsertionAdapter<OrderPart> __insertionAdapterOfOrderPart;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OrderPartDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderPart = new EntityInsertionAdapter<OrderPart>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 6 follow this column list, and bind below must use the same indexes.
        return "INSERT OR REPLACE INTO `orders_parts` (`id`,`order_id`,`part_id`,`title`,`unit`,`ct`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final OrderPart value) {
        // A null field binds NULL because bindLong needs a primitive and bindString rejects null.
        // Empty strings and zeros stay distinct from missing values.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.orderId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.orderId);
        }
        if (value.partId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.partId);
        }
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        if (value.unit == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.unit);
        }
        if (value.ct == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.ct);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM orders_parts";
        return _query;
      }
    };
  }

  @Override
  public long insert(final OrderPart orderPart) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the written row. With REPLACE, an old line with the same id is
      // removed first.
      final long _result = __insertionAdapterOfOrderPart.insertAndReturnId(orderPart);
      // Skipped when the insert throws, so endTransaction rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The delete statement is borrowed from the shared pool and returned in the outer finally
    // block, even when the delete throws.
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
  public List<OrderPart> byOrderId(final Integer orderId) {
    // No ORDER BY, so lines come in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM orders_parts WHERE order_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orderId binds NULL, and order_id=NULL is never true in SQL. The result is then an
    // empty list, not the lines whose order_id is null.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, orderId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by column name and reused for every row. A missing column
      // throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "part_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfCt = CursorUtil.getColumnIndexOrThrow(_cursor, "ct");
      // Sized from the row count. An order with no lines gives an empty list, never null.
      final List<OrderPart> _result = new ArrayList<OrderPart>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderPart _item;
        _item = new OrderPart();
        // isNull is tested before getInt, because getInt on a NULL column of an SQLite cursor
        // gives 0, which would look like a real id or count.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _item.orderId = null;
        } else {
          _item.orderId = _cursor.getInt(_cursorIndexOfOrderId);
        }
        if (_cursor.isNull(_cursorIndexOfPartId)) {
          _item.partId = null;
        } else {
          _item.partId = _cursor.getInt(_cursorIndexOfPartId);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _item.unit = null;
        } else {
          _item.unit = _cursor.getString(_cursorIndexOfUnit);
        }
        if (_cursor.isNull(_cursorIndexOfCt)) {
          _item.ct = null;
        } else {
          _item.ct = _cursor.getInt(_cursorIndexOfCt);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even when a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column is an integer or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
