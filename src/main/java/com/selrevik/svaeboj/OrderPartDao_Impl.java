package com.selrevik.svaeboj;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderPartDao_Impl implements OrderPartDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OrderPart> __insertionAdapterOfOrderPart;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OrderPartDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderPart = new EntityInsertionAdapter<OrderPart>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `orders_parts` (`id`,`order_id`,`part_id`,`title`,`unit`,`ct`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final OrderPart value) {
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
      final long _result = __insertionAdapterOfOrderPart.insertAndReturnId(orderPart);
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
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
