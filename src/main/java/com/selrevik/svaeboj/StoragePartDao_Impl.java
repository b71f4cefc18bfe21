/*
 * Runs the storages_parts operations against a RoomDatabase. Writes use statements held in fields
 * and run inside a transaction that commits only if the statement finished without throwing. Reads
 * bind their arguments into a pooled query, walk the returned cursor and copy each column into a
 * new StoragePart, turning SQL NULL into a null field. Every read closes its cursor and releases
 * its query in a finally block, so an exception still returns both. Columns are found by name, not
 * position, so the reads do not depend on the table's column order.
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
public final class StoragePartDao_Impl implements StoragePartDao {
  // The database that every method runs its statements and transactions against.
  private final RoomDatabase __db;

  // Holds the INSERT text and the binding of a StoragePart's eight fields to its placeholders;
  // only insert uses it.
  private final EntityInsertionAdapter<StoragePart> __insertionAdapterOfStoragePart;

  // One compiled DELETE statement reused by every deleteAll call; it has to be acquired before use
  // and released afterwards so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StoragePartDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoragePart = new EntityInsertionAdapter<StoragePart>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation, such as a duplicate key, throw and undo this
        // statement, which leaves insert's transaction uncommitted.
        return "INSERT OR ABORT INTO `storages_parts` (`id`,`storage_id`,`part_id`,`title`,`minimum`,`on_storage`,`cat_id`,`unit`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final StoragePart value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.storageId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.storageId);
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
        if (value.minimum == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.minimum);
        }
        if (value.onStorage == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.onStorage);
        }
        if (value.cat_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.cat_id);
        }
        if (value.unit == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.unit);
        }
      }
    };
    // The DELETE text has no placeholders, so one compiled statement serves every call unchanged.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM storages_parts";
        return _query;
      }
    };
  }

  @Override
  public long insert(final StoragePart storagePart) {
    // Room check that this blocking call is not made inside a suspending transaction; it throws
    // before any work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row; the caller receives it only if the commit below
      // goes through.
      final long _result = __insertionAdapterOfStoragePart.insertAndReturnId(storagePart);
      // Marking success lets endTransaction commit; if insertAndReturnId throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement; the outer finally hands it back even when the delete or the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row in one statement; the count of deleted rows is discarded.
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
  public Integer getCtOnStorage(final Integer storageId, final Integer partId) {
    // If either argument is null, the comparison is against NULL, which SQL never treats as equal,
    // so no row matches and the method returns null.
    final String _sql = "SELECT on_storage FROM storages_parts WHERE storage_id=? AND part_id=?";
    // The 2 sizes the pooled query for two arguments; binding indexes start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (storageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, storageId);
    }
    _argIndex = 2;
    if (partId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, partId);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly rather than copied first; null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // Null comes back both when no row matches and when on_storage is NULL, so callers cannot
      // tell a missing pair from an unset count; if several rows share the pair, only the first is
      // read.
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
  public List<StoragePart> getOnStorage(final Integer storageId) {
    // Rows are sorted by title using SQLite's ordering, in which NULL titles come first.
    final String _sql = "SELECT * FROM storages_parts WHERE storage_id=? ORDER BY title";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, storageId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a column is absent, so a table lacking any of these eight
      // columns fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStorageId = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_id");
      final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "part_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMinimum = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum");
      final int _cursorIndexOfOnStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "on_storage");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      // getCount only presizes the list; when no row matches, an empty list is returned, never
      // null.
      final List<StoragePart> _result = new ArrayList<StoragePart>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StoragePart _item;
        _item = new StoragePart();
        // Checking isNull first keeps SQL NULL as a null field, since getInt returns a primitive
        // and cannot signal a missing value.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfStorageId)) {
          _item.storageId = null;
        } else {
          _item.storageId = _cursor.getInt(_cursorIndexOfStorageId);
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
        if (_cursor.isNull(_cursorIndexOfMinimum)) {
          _item.minimum = null;
        } else {
          _item.minimum = _cursor.getInt(_cursorIndexOfMinimum);
        }
        if (_cursor.isNull(_cursorIndexOfOnStorage)) {
          _item.onStorage = null;
        } else {
          _item.onStorage = _cursor.getInt(_cursorIndexOfOnStorage);
        }
        if (_cursor.isNull(_cursorIndexOfCatId)) {
          _item.cat_id = null;
        } else {
          _item.cat_id = _cursor.getInt(_cursorIndexOfCatId);
        }
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _item.unit = null;
        } else {
          _item.unit = _cursor.getString(_cursorIndexOfUnit);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StoragePart> getAll() {
    // No WHERE or ORDER BY, so every row comes back in whatever order SQLite reads them.
    final String _sql = "SELECT * FROM storages_parts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same by-name lookup and field-by-field copy as getOnStorage; both must change together
      // if StoragePart gains or loses a column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStorageId = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_id");
      final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "part_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMinimum = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum");
      final int _cursorIndexOfOnStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "on_storage");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      // An empty table yields an empty list rather than null.
      final List<StoragePart> _result = new ArrayList<StoragePart>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StoragePart _item;
        _item = new StoragePart();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfStorageId)) {
          _item.storageId = null;
        } else {
          _item.storageId = _cursor.getInt(_cursorIndexOfStorageId);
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
        if (_cursor.isNull(_cursorIndexOfMinimum)) {
          _item.minimum = null;
        } else {
          _item.minimum = _cursor.getInt(_cursorIndexOfMinimum);
        }
        if (_cursor.isNull(_cursorIndexOfOnStorage)) {
          _item.onStorage = null;
        } else {
          _item.onStorage = _cursor.getInt(_cursorIndexOfOnStorage);
        }
        if (_cursor.isNull(_cursorIndexOfCatId)) {
          _item.cat_id = null;
        } else {
          _item.cat_id = _cursor.getInt(_cursorIndexOfCatId);
        }
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _item.unit = null;
        } else {
          _item.unit = _cursor.getString(_cursorIndexOfUnit);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StoragePart byPartId(final Integer partId) {
    // The query does not limit part_id to one row; if several storages hold the part, only the
    // first row SQLite returns is mapped.
    final String _sql = "SELECT * FROM storages_parts WHERE part_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (partId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, partId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookups run before moveToFirst, so a missing column throws even when no row
      // matches.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStorageId = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_id");
      final int _cursorIndexOfPartId = CursorUtil.getColumnIndexOrThrow(_cursor, "part_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMinimum = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum");
      final int _cursorIndexOfOnStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "on_storage");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_id");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final StoragePart _result;
      // With no matching row the method returns null instead of an empty StoragePart.
      if(_cursor.moveToFirst()) {
        _result = new StoragePart();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfStorageId)) {
          _result.storageId = null;
        } else {
          _result.storageId = _cursor.getInt(_cursorIndexOfStorageId);
        }
        if (_cursor.isNull(_cursorIndexOfPartId)) {
          _result.partId = null;
        } else {
          _result.partId = _cursor.getInt(_cursorIndexOfPartId);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfMinimum)) {
          _result.minimum = null;
        } else {
          _result.minimum = _cursor.getInt(_cursorIndexOfMinimum);
        }
        if (_cursor.isNull(_cursorIndexOfOnStorage)) {
          _result.onStorage = null;
        } else {
          _result.onStorage = _cursor.getInt(_cursorIndexOfOnStorage);
        }
        if (_cursor.isNull(_cursorIndexOfCatId)) {
          _result.cat_id = null;
        } else {
          _result.cat_id = _cursor.getInt(_cursorIndexOfCatId);
        }
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _result.unit = null;
        } else {
          _result.unit = _cursor.getString(_cursorIndexOfUnit);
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

  // Every mapped field is an Integer or a String, which bind and read directly, so the list of
  // required type converters is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
