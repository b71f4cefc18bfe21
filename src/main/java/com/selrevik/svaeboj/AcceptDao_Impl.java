/*
 * Implements AcceptDao on top of a RoomDatabase. The constructor builds reusable insert and delete
 * statement adapters, insert and delete each run in their own transaction, and getAll maps every
 * accepts row from a cursor into Accept objects. The bind positions in the SQL strings must match
 * the column order listed there.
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
public final class AcceptDao_Impl implements AcceptDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Accept> __insertionAdapterOfAccept;

  private final EntityDeletionOrUpdateAdapter<Accept> __deletionAdapterOfAccept;

  public AcceptDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds the four columns in statement order; a null id binds NULL, which lets SQLite assign
    // the next rowid.
    this.__insertionAdapterOfAccept = new EntityInsertionAdapter<Accept>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a duplicate id fail the statement with an exception instead of replacing
        // the existing row.
        return "INSERT OR ABORT INTO `accepts` (`id`,`date`,`old_worker_id`,`new_worker_id`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Accept value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.date == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.date);
        }
        if (value.oldWorkerId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.oldWorkerId);
        }
        if (value.newWorkerId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.newWorkerId);
        }
      }
    };
    // Deletion matches on the primary key only; a null id binds NULL, and because id = NULL is
    // never true in SQL, nothing is removed.
    this.__deletionAdapterOfAccept = new EntityDeletionOrUpdateAdapter<Accept>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `accepts` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Accept value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
  }

  @Override
  public long insert(final Accept accept) {
    __db.assertNotSuspendingTransaction();
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the insert back; on success the rowid SQLite assigned is returned.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAccept.insertAndReturnId(accept);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Accept accept) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so deleting a row that does not exist
      // completes without any signal.
      __deletionAdapterOfAccept.handle(accept);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Accept> getAll() {
    final String _sql = "SELECT * FROM accepts";
    // Takes zero bind arguments; the pooled statement is handed back by release() in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, so the loop does not depend on the table's column
      // order; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfOldWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "old_worker_id");
      final int _cursorIndexOfNewWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "new_worker_id");
      final List<Accept> _result = new ArrayList<Accept>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Accept _item;
        _item = new Accept();
        // Each column is checked with isNull first because Cursor.getInt returns 0 for NULL, which
        // would turn an absent value into id 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getInt(_cursorIndexOfDate);
        }
        if (_cursor.isNull(_cursorIndexOfOldWorkerId)) {
          _item.oldWorkerId = null;
        } else {
          _item.oldWorkerId = _cursor.getInt(_cursorIndexOfOldWorkerId);
        }
        if (_cursor.isNull(_cursorIndexOfNewWorkerId)) {
          _item.newWorkerId = null;
        } else {
          _item.newWorkerId = _cursor.getInt(_cursorIndexOfNewWorkerId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No TypeConverters are needed, since every Accept field is an Integer column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
