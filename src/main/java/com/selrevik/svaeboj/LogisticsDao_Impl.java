/*
 * Implements LogisticsDao on a RoomDatabase by pairing each write method with a prepared-statement
 * adapter and each query with a cursor-mapping routine. The constructor builds three adapters that
 * share the same database. insert, delete and update each wrap their adapter call in a
 * transaction, so an exception rolls the change back. Reads acquire a pooled RoomSQLiteQuery, bind
 * its arguments and run it through DBUtil.query. A finally block then closes the cursor and
 * releases the query. Column order in every SQL string must match the positional bind indexes in
 * the adapters.
 */
package com.selrevik.svaeboj;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogisticsDao_Impl implements LogisticsDao {
  // Shared by all three adapters and both queries; every method runs against this one database.
  private final RoomDatabase __db;

  // Binds all nine columns of a Logistic in table order, positions 1 to 9.
  private final EntityInsertionAdapter<Logistic> __insertionAdapterOfLogistic;

  // Matches rows by id only; the other fields of the passed object play no part.
  private final EntityDeletionOrUpdateAdapter<Logistic> __deletionAdapterOfLogistic;

  // Rewrites all nine columns of the row whose id equals the object's id.
  private final EntityDeletionOrUpdateAdapter<Logistic> __updateAdapterOfLogistic;

  public LogisticsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogistic = new EntityInsertionAdapter<Logistic>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception rather than
        // replace or skip the row.
        return "INSERT OR ABORT INTO `logistics` (`id`,`part_id`,`part_title`,`unit`,`ct`,`date`,`mark`,`comment`,`photo`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Logistic value) {
        // Boxed fields may be null, so each one is checked and bound as SQL NULL instead of being
        // unboxed, which would throw.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.partId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.partId);
        }
        if (value.partTitle == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.partTitle);
        }
        if (value.unit == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.unit);
        }
        if (value.ct == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.ct);
        }
        if (value.date == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.date);
        }
        if (value.mark == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.mark);
        }
        if (value.comment == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.comment);
        }
        if (value.photo == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.photo);
        }
      }
    };
    this.__deletionAdapterOfLogistic = new EntityDeletionOrUpdateAdapter<Logistic>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `logistics` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Logistic value) {
        // A null id binds NULL, and id = NULL is never true in SQL, so nothing is deleted.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    this.__updateAdapterOfLogistic = new EntityDeletionOrUpdateAdapter<Logistic>(__db) {
      @Override
      protected String createQuery() {
        // The row is found by the id in the WHERE clause, so SET id = ? writes back the same
        // value.
        return "UPDATE OR ABORT `logistics` SET `id` = ?,`part_id` = ?,`part_title` = ?,`unit` = ?,`ct` = ?,`date` = ?,`mark` = ?,`comment` = ?,`photo` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Logistic value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.partId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.partId);
        }
        if (value.partTitle == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.partTitle);
        }
        if (value.unit == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.unit);
        }
        if (value.ct == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.ct);
        }
        if (value.date == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.date);
        }
        if (value.mark == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.mark);
        }
        if (value.comment == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.comment);
        }
        if (value.photo == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.photo);
        }
        // Position 10 is the WHERE parameter and repeats the id bound at position 1.
        if (value.id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.id);
        }
      }
    };
  }

  @Override
  public void insert(final Logistic object) {
    // Room check before any database work; it throws if called from inside a suspending coroutine
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogistic.insert(object);
      // Marked successful only after the adapter returns; if the insert throws, endTransaction
      // rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Logistic object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the affected row count, which is discarded here, so deleting a missing row
      // is not an error.
      __deletionAdapterOfLogistic.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Logistic object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id that is not in the table changes nothing and raises no error.
      __updateAdapterOfLogistic.handle(object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Logistic> getOne() {
    // There is no ORDER BY, so SQLite picks which row comes back; the list holds zero or one
    // element.
    final String _sql = "SELECT * FROM logistics LIMIT 1";
    // The second argument is the number of bind parameters, zero because this SQL has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop; a missing column throws here rather
      // than mapping wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "part_id");
      final int _cursorIndexOfPartTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "part_title");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfCt = CursorUtil.getColumnIndexOrThrow(_cursor, "ct");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      // Sized by getCount, which is at most 1 because of LIMIT 1.
      final List<Logistic> _result = new ArrayList<Logistic>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Logistic _item;
        _item = new Logistic();
        // isNull is checked first so that SQL NULL stays null in the boxed field instead of being
        // read as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfPartId)) {
          _item.partId = null;
        } else {
          _item.partId = _cursor.getInt(_cursorIndexOfPartId);
        }
        if (_cursor.isNull(_cursorIndexOfPartTitle)) {
          _item.partTitle = null;
        } else {
          _item.partTitle = _cursor.getString(_cursorIndexOfPartTitle);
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
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getInt(_cursorIndexOfDate);
        }
        if (_cursor.isNull(_cursorIndexOfMark)) {
          _item.mark = null;
        } else {
          _item.mark = _cursor.getString(_cursorIndexOfMark);
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _item.comment = null;
        } else {
          _item.comment = _cursor.getString(_cursorIndexOfComment);
        }
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _item.photo = null;
        } else {
          _item.photo = _cursor.getString(_cursorIndexOfPhoto);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the query object goes back to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer notSync(final Integer partId) {
    // Example: rows for part_id 7 with ct 3 and 5 give 8, and a part with no rows gives null.
    final String _sql = "SELECT SUM(ct) FROM logistics WHERE part_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null partId binds NULL; part_id = NULL matches no row, so the method returns null.
    if (partId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, partId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // An aggregate without GROUP BY always yields one row, but an empty cursor would still map
      // to null.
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

  // Empty because every Logistic column is bound as a long or a string, so no TypeConverter is
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
