/*
 * Implements PdfDao with Room primitives over one shared RoomDatabase. The insert and delete-all
 * statements are built once in the constructor and reused, while each query takes a pooled
 * RoomSQLiteQuery, binds its two arguments, reads the cursor and releases both in finally. Writes
 * run inside a transaction that commits only if setTransactionSuccessful is reached. Every field
 * maps one to one onto a column, with SQL NULL standing for a null Java value in both directions.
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
public final class PdfDao_Impl implements PdfDao {
  // Database shared by every method here; all statements and transactions go through it.
  private final RoomDatabase __db;

  // Reusable insert helper whose compiled statement is bound anew for each Pdf.
  private final EntityInsertionAdapter<Pdf> __insertionAdapterOfPdf;

  // One compiled DELETE statement, taken with acquire and given back with release around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PdfDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPdf = new EntityInsertionAdapter<Pdf>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes an insert with an id already in the table fail with an exception instead
        // of replacing the row.
        return "INSERT OR ABORT INTO `pdfs` (`id`,`title`,`pdf`,`mark`,`work_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final Pdf value) {
        // Placeholders 1 to 5 follow the column order in the INSERT text; a null id binds NULL,
        // which lets SQLite choose the row id when id is an INTEGER PRIMARY KEY.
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
        if (value.pdf == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.pdf);
        }
        if (value.mark == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.mark);
        }
        if (value.workId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.workId);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pdfs";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Pdf pdf) {
    // Rejects a call made from inside a suspending transaction, where this blocking call does not
    // belong.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row, for example 7 after rows 1 to 6 exist and id was
      // null.
      final long _result = __insertionAdapterOfPdf.insertAndReturnId(pdf);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending without setTransactionSuccessful rolls the insert back, so a failed insert leaves
      // no row.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // is returned even when the delete throws.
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
  public List<Pdf> workDocsByType(final Integer workId, final String type) {
    final String _sql = "SELECT * FROM pdfs WHERE work_id=? AND mark=?";
    // Takes a pooled query sized for two arguments; it must be released, which the finally below
    // does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null workId binds NULL, and work_id=NULL is never true in SQL, so a null argument yields
    // an empty list here and a count of 0 below.
    if (workId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, workId);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up each column position once by name and throws if the result lacks that column, so
      // a renamed column fails here and not while reading rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPdf = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
      // Sized to the number of rows so the list does not grow while filling.
      final List<Pdf> _result = new ArrayList<Pdf>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Pdf _item;
        _item = new Pdf();
        // Each column is checked for NULL first because getInt would return 0 for NULL, which
        // would lose the difference between no value and zero.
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
        if (_cursor.isNull(_cursorIndexOfPdf)) {
          _item.pdf = null;
        } else {
          _item.pdf = _cursor.getString(_cursorIndexOfPdf);
        }
        if (_cursor.isNull(_cursorIndexOfMark)) {
          _item.mark = null;
        } else {
          _item.mark = _cursor.getString(_cursorIndexOfMark);
        }
        if (_cursor.isNull(_cursorIndexOfWorkId)) {
          _item.workId = null;
        } else {
          _item.workId = _cursor.getInt(_cursorIndexOfWorkId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query on every path, including a throw during
      // mapping.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCountByType(final Integer workId, final String type) {
    final String _sql = "SELECT COUNT(id) FROM pdfs WHERE work_id=? AND mark=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (workId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, workId);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT yields one row, so the 0 fallback applies only if no row comes back; two matching
      // rows give 2.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because each Pdf field is an Integer or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
