/*
 * Maps Result objects to and from rows of the SQLite table `results` through Room. Three statement
 * adapters built in the constructor handle inserts, deletes and updates. Seven read methods run
 * fixed SELECTs and copy each row's ten columns into Result fields. Every write opens a
 * transaction on the shared RoomDatabase, runs one adapter, marks success and ends the transaction
 * in finally, so an exception rolls the write back. Reads split rows by whether act_id is NULL or
 * equals a given value, and by whether type is 'act', 'rent' or neither, then always close the
 * cursor and release the query.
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

/**
 * Implements ResultsDao on top of one RoomDatabase; the instance holds no mutable state of its
 * own, only the database and three adapters that are fixed at construction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ResultsDao_Impl implements ResultsDao {
  // Shared database handle used for transactions and queries by every method here; the adapters
  // below are bound to this same instance.
  private final RoomDatabase __db;

  // Writes one Result as a new row; its bind order defines which Result field lands in which of
  // the ten columns.
  private final EntityInsertionAdapter<Result> __insertionAdapterOfResult;

  // Deletes by primary key only, so every field of the passed Result except id is ignored.
  private final EntityDeletionOrUpdateAdapter<Result> __deletionAdapterOfResult;

  // Rewrites all ten columns of the row whose id matches; id appears both in SET and in WHERE, so
  // it is bound twice.
  private final EntityDeletionOrUpdateAdapter<Result> __updateAdapterOfResult;

  // Builds the three adapters once, so each call to insert, delete or update reuses the same SQL
  // text instead of rebuilding it.
  public ResultsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResult = new EntityInsertionAdapter<Result>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict (for example a duplicate id) fail this statement
        // with an exception rather than replace or skip the row; the transaction in insert then
        // rolls back. Column order here must match bind indices 1 to 10 below.
        return "INSERT OR ABORT INTO `results` (`id`,`type`,`scope_id`,`constructive_id`,`comment`,`ct`,`time_from`,`time_to`,`act_id`,`piles`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the ten placeholders in the column order of the INSERT; each nullable field is
      // checked first, because a boxed null cannot be unboxed into bindLong, bindDouble or
      // bindString, so NULL is bound instead.
      @Override
      protected void bind(SupportSQLiteStatement stmt, Result value) {
        // A null id is bound as SQL NULL; a non-null id is written exactly as given, so callers
        // control the stored key.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.type);
        }
        if (value.scope_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.scope_id);
        }
        if (value.constructive_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.constructive_id);
        }
        if (value.comment == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.comment);
        }
        // ct is widened from float to double for binding and read back with getFloat, so a stored
        // value round-trips to the same float.
        if (value.ct == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.ct);
        }
        if (value.time_from == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.time_from);
        }
        if (value.time_to == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.time_to);
        }
        if (value.act_id == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.act_id);
        }
        // piles is stored as plain text and read back unchanged; this DAO applies no conversion to
        // it.
        if (value.piles == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.piles);
        }
      }
    };
    // Delete adapter: handle() runs its statement once per entity and reports how many rows went.
    this.__deletionAdapterOfResult = new EntityDeletionOrUpdateAdapter<Result>(__db) {
      @Override
      protected String createQuery() {
        // Matching uses `id = ?`, and in SQL a comparison with NULL is never true, so a Result
        // whose id is null deletes nothing.
        return "DELETE FROM `results` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Result value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    // Update adapter: same ten-column binding as the insert, plus the key for the WHERE clause.
    this.__updateAdapterOfResult = new EntityDeletionOrUpdateAdapter<Result>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT again turns a constraint conflict into an exception. Setting id to its own
        // value keeps the key unchanged, because the WHERE clause matches on the same value.
        return "UPDATE OR ABORT `results` SET `id` = ?,`type` = ?,`scope_id` = ?,`constructive_id` = ?,`comment` = ?,`ct` = ?,`time_from` = ?,`time_to` = ?,`act_id` = ?,`piles` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Result value) {
        // Indices 1 to 10 mirror the insert binding exactly; index 11 below feeds the WHERE
        // clause.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.type);
        }
        if (value.scope_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.scope_id);
        }
        if (value.constructive_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.constructive_id);
        }
        if (value.comment == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.comment);
        }
        if (value.ct == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.ct);
        }
        if (value.time_from == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.time_from);
        }
        if (value.time_to == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.time_to);
        }
        if (value.act_id == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.act_id);
        }
        if (value.piles == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.piles);
        }
        // Rebinding id at position 11 selects the row to change; with a null id the WHERE clause
        // matches no row, so the update silently affects nothing.
        if (value.id == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.id);
        }
      }
    };
  }

  // Returns the row id that SQLite reports for the new row, which is -1 if the insert reported
  // failure without throwing.
  @Override
  public long insert(Result result) {
    // Room check that rejects a blocking call made from inside a suspending transaction; it runs
    // before any database work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert runs inside an explicit transaction, so an abort from a conflict leaves no
      // partial state.
      long _result = __insertionAdapterOfResult.insertAndReturnId(result);
      // Reached only if the insert did not throw; without this flag, endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction, committing if it was marked successful and rolling back
      // otherwise, then lets any exception propagate.
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals result.id; a missing row or a null id is not an error and
  // simply changes nothing.
  @Override
  public void delete(Result result) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count returned by handle() is discarded, so callers cannot tell whether a
      // row was actually deleted.
      __deletionAdapterOfResult.handle(result);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-row update; like delete, it discards the count, so a non-matching id goes unnoticed.
  @Override
  public void update(Result result) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Conflicts under OR ABORT throw here, skip setTransactionSuccessful, and are rolled back in
      // finally.
      __updateAdapterOfResult.handle(result);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates every element in one transaction and returns the summed count of changed rows. For
  // three Results where one has a null id and the other two match existing rows, the total is 2.
  @Override
  public int update(List<Result> results) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the statement once per element; if any element throws, the whole batch
      // rolls back and no count is returned.
      _total +=__updateAdapterOfResult.handleMultiple(results);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    // Returned after the transaction ends, so the count reflects committed work; an empty list
    // yields 0.
    return _total;
  }

  // Lists rows not yet attached to an act (act_id NULL) and whose type is not 'act', ordered by
  // ascending id.
  @Override
  public List<Result> getAll() {
    // `type != 'act'` is NULL, not true, when type is NULL, so rows with a null type are excluded
    // as well.
    final String _sql = "SELECT * FROM results WHERE act_id IS NULL AND type != 'act' ORDER BY id";
    // Takes a pooled query object with zero argument slots; it must be released after use, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread; the false argument asks for no copied cursor, and
    // there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name rather than position, so SELECT * order does not matter; a
      // missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfScopeId = CursorUtil.getColumnIndexOrThrow(_cursor, "scope_id");
      final int _cursorIndexOfConstructiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "constructive_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCt = CursorUtil.getColumnIndexOrThrow(_cursor, "ct");
      final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
      final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
      final int _cursorIndexOfActId = CursorUtil.getColumnIndexOrThrow(_cursor, "act_id");
      final int _cursorIndexOfPiles = CursorUtil.getColumnIndexOrThrow(_cursor, "piles");
      // Presizes the list to the row count; an empty result gives an empty list, never null.
      final List<Result> _result = new ArrayList<Result>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Result _item;
        _item = new Result();
        // Each column is tested with isNull first so a NULL stays null in the boxed field, instead
        // of depending on what getInt returns for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfScopeId)) {
          _item.scope_id = null;
        } else {
          _item.scope_id = _cursor.getInt(_cursorIndexOfScopeId);
        }
        if (_cursor.isNull(_cursorIndexOfConstructiveId)) {
          _item.constructive_id = null;
        } else {
          _item.constructive_id = _cursor.getInt(_cursorIndexOfConstructiveId);
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _item.comment = null;
        } else {
          _item.comment = _cursor.getString(_cursorIndexOfComment);
        }
        // The REAL column is read as float to fit the Float field.
        if (_cursor.isNull(_cursorIndexOfCt)) {
          _item.ct = null;
        } else {
          _item.ct = _cursor.getFloat(_cursorIndexOfCt);
        }
        if (_cursor.isNull(_cursorIndexOfTimeFrom)) {
          _item.time_from = null;
        } else {
          _item.time_from = _cursor.getString(_cursorIndexOfTimeFrom);
        }
        if (_cursor.isNull(_cursorIndexOfTimeTo)) {
          _item.time_to = null;
        } else {
          _item.time_to = _cursor.getString(_cursorIndexOfTimeTo);
        }
        if (_cursor.isNull(_cursorIndexOfActId)) {
          _item.act_id = null;
        } else {
          _item.act_id = _cursor.getInt(_cursorIndexOfActId);
        }
        if (_cursor.isNull(_cursorIndexOfPiles)) {
          _item.piles = null;
        } else {
          _item.piles = _cursor.getString(_cursorIndexOfPiles);
        }
        _result.add(_item);
      }
      // Rows appear in the order the cursor gave them, which the ORDER BY fixes to ascending id.
      return _result;
    } finally {
      // Closing the cursor before releasing the statement returns the query object to the pool
      // only after it is no longer in use; this runs even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one row with type 'act' and act_id NULL, or null if there is none.
  @Override
  public Result getPhoto() {
    // LIMIT 1 without ORDER BY: if several such rows exist, which one comes back is not fixed.
    final String _sql = "SELECT * FROM results WHERE act_id IS NULL AND type = 'act' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfScopeId = CursorUtil.getColumnIndexOrThrow(_cursor, "scope_id");
      final int _cursorIndexOfConstructiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "constructive_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCt = CursorUtil.getColumnIndexOrThrow(_cursor, "ct");
      final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
      final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
      final int _cursorIndexOfActId = CursorUtil.getColumnIndexOrThrow(_cursor, "act_id");
      final int _cursorIndexOfPiles = CursorUtil.getColumnIndexOrThrow(_cursor, "piles");
      final Result _result;
      // moveToFirst is false on an empty result, which is what makes this method return null
      // rather than throw.
      if(_cursor.moveToFirst()) {
        _result = new Result();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfScopeId)) {
          _result.scope_id = null;
        } else {
          _result.scope_id = _cursor.getInt(_cursorIndexOfScopeId);
        }
        if (_cursor.isNull(_cursorIndexOfConstructiveId)) {
          _result.constructive_id = null;
        } else {
          _result.constructive_id = _cursor.getInt(_cursorIndexOfConstructiveId);
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _result.comment = null;
        } else {
          _result.comment = _cursor.getString(_cursorIndexOfComment);
        }
        if (_cursor.isNull(_cursorIndexOfCt)) {
          _result.ct = null;
        } else {
          _result.ct = _cursor.getFloat(_cursorIndexOfCt);
        }
        if (_cursor.isNull(_cursorIndexOfTimeFrom)) {
          _result.time_from = null;
        } else {
          _result.time_from = _cursor.getString(_cursorIndexOfTimeFrom);
        }
        if (_cursor.isNull(_cursorIndexOfTimeTo)) {
          _result.time_to = null;
        } else {
          _result.time_to = _cursor.getString(_cursorIndexOfTimeTo);
        }
        if (_cursor.isNull(_cursorIndexOfActId)) {
          _result.act_id = null;
        } else {
          _result.act_id = _cursor.getInt(_cursorIndexOfActId);
        }
        if (_cursor.isNull(_cursorIndexOfPiles)) {
          _result.piles = null;
        } else {
          _result.piles = _cursor.getString(_cursorIndexOfPiles);
        }
      } else {
        // Null signals "no matching row" to the caller; it is the only way this method reports
        // absence.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the non-'act' rows attached to act aid, in ascending id order.
  @Override
  public List<Result> getByAct(Integer aid) {
    // Uses `act_id=?`, not IS NULL, so passing null for aid matches nothing and returns an empty
    // list; getAll covers the unattached rows.
    final String _sql = "SELECT * FROM results WHERE act_id=? AND type != 'act' ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL because a null Integer cannot be unboxed for bindLong.
    if (aid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, aid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfScopeId = CursorUtil.getColumnIndexOrThrow(_cursor, "scope_id");
      final int _cursorIndexOfConstructiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "constructive_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCt = CursorUtil.getColumnIndexOrThrow(_cursor, "ct");
      final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
      final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
      final int _cursorIndexOfActId = CursorUtil.getColumnIndexOrThrow(_cursor, "act_id");
      final int _cursorIndexOfPiles = CursorUtil.getColumnIndexOrThrow(_cursor, "piles");
      // Same mapping loop as getAll; only the filter differs.
      final List<Result> _result = new ArrayList<Result>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Result _item;
        _item = new Result();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfScopeId)) {
          _item.scope_id = null;
        } else {
          _item.scope_id = _cursor.getInt(_cursorIndexOfScopeId);
        }
        if (_cursor.isNull(_cursorIndexOfConstructiveId)) {
          _item.constructive_id = null;
        } else {
          _item.constructive_id = _cursor.getInt(_cursorIndexOfConstructiveId);
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _item.comment = null;
        } else {
          _item.comment = _cursor.getString(_cursorIndexOfComment);
        }
        if (_cursor.isNull(_cursorIndexOfCt)) {
          _item.ct = null;
        } else {
          _item.ct = _cursor.getFloat(_cursorIndexOfCt);
        }
        if (_cursor.isNull(_cursorIndexOfTimeFrom)) {
          _item.time_from = null;
        } else {
          _item.time_from = _cursor.getString(_cursorIndexOfTimeFrom);
        }
        if (_cursor.isNull(_cursorIndexOfTimeTo)) {
          _item.time_to = null;
        } else {
          _item.time_to = _cursor.getString(_cursorIndexOfTimeTo);
        }
        if (_cursor.isNull(_cursorIndexOfActId)) {
          _item.act_id = null;
        } else {
          _item.act_id = _cursor.getInt(_cursorIndexOfActId);
        }
        if (_cursor.isNull(_cursorIndexOfPiles)) {
          _item.piles = null;
        } else {
          _item.piles = _cursor.getString(_cursorIndexOfPiles);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks for a row with the given constructive_id, scope_id and act_id, returning the first match
  // or null.
  @Override
  public Result stilExist(Integer constructiveId, Integer scopeId, Integer aid) {
    // All three conditions use `=`, so a null for any argument makes the query match nothing and
    // the method returns null.
    final String _sql = "SELECT * FROM results WHERE constructive_id=? AND scope_id=? AND act_id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Arguments are bound in the order of the placeholders: constructiveId first, then scopeId,
    // then aid.
    if (constructiveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, constructiveId);
    }
    _argIndex = 2;
    if (scopeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, scopeId);
    }
    _argIndex = 3;
    if (aid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, aid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfScopeId = CursorUtil.getColumnIndexOrThrow(_cursor, "scope_id");
      final int _cursorIndexOfConstructiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "constructive_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCt = CursorUtil.getColumnIndexOrThrow(_cursor, "ct");
      final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
      final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
      final int _cursorIndexOfActId = CursorUtil.getColumnIndexOrThrow(_cursor, "act_id");
      final int _cursorIndexOfPiles = CursorUtil.getColumnIndexOrThrow(_cursor, "piles");
      final Result _result;
      // Only the first row is read; with several matches, which one is chosen is not fixed because
      // there is no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new Result();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfScopeId)) {
          _result.scope_id = null;
        } else {
          _result.scope_id = _cursor.getInt(_cursorIndexOfScopeId);
        }
        if (_cursor.isNull(_cursorIndexOfConstructiveId)) {
          _result.constructive_id = null;
        } else {
          _result.constructive_id = _cursor.getInt(_cursorIndexOfConstructiveId);
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _result.comment = null;
        } else {
          _result.comment = _cursor.getString(_cursorIndexOfComment);
        }
        if (_cursor.isNull(_cursorIndexOfCt)) {
          _result.ct = null;
        } else {
          _result.ct = _cursor.getFloat(_cursorIndexOfCt);
        }
        if (_cursor.isNull(_cursorIndexOfTimeFrom)) {
          _result.time_from = null;
        } else {
          _result.time_from = _cursor.getString(_cursorIndexOfTimeFrom);
        }
        if (_cursor.isNull(_cursorIndexOfTimeTo)) {
          _result.time_to = null;
        } else {
          _result.time_to = _cursor.getString(_cursorIndexOfTimeTo);
        }
        if (_cursor.isNull(_cursorIndexOfActId)) {
          _result.act_id = null;
        } else {
          _result.act_id = _cursor.getInt(_cursorIndexOfActId);
        }
        if (_cursor.isNull(_cursorIndexOfPiles)) {
          _result.piles = null;
        } else {
          _result.piles = _cursor.getString(_cursorIndexOfPiles);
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

  // Like stilExist, but looks for a row not yet attached to any act.
  @Override
  public Result stilExistNew(Integer constructiveId, Integer scopeId) {
    // act_id is tested with IS NULL here, so unattached rows can be found, while null
    // constructiveId or scopeId still match nothing.
    final String _sql = "SELECT * FROM results WHERE constructive_id=? AND scope_id=? AND act_id IS NULL LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (constructiveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, constructiveId);
    }
    _argIndex = 2;
    if (scopeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, scopeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfScopeId = CursorUtil.getColumnIndexOrThrow(_cursor, "scope_id");
      final int _cursorIndexOfConstructiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "constructive_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCt = CursorUtil.getColumnIndexOrThrow(_cursor, "ct");
      final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
      final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
      final int _cursorIndexOfActId = CursorUtil.getColumnIndexOrThrow(_cursor, "act_id");
      final int _cursorIndexOfPiles = CursorUtil.getColumnIndexOrThrow(_cursor, "piles");
      final Result _result;
      if(_cursor.moveToFirst()) {
        _result = new Result();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfScopeId)) {
          _result.scope_id = null;
        } else {
          _result.scope_id = _cursor.getInt(_cursorIndexOfScopeId);
        }
        if (_cursor.isNull(_cursorIndexOfConstructiveId)) {
          _result.constructive_id = null;
        } else {
          _result.constructive_id = _cursor.getInt(_cursorIndexOfConstructiveId);
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _result.comment = null;
        } else {
          _result.comment = _cursor.getString(_cursorIndexOfComment);
        }
        if (_cursor.isNull(_cursorIndexOfCt)) {
          _result.ct = null;
        } else {
          _result.ct = _cursor.getFloat(_cursorIndexOfCt);
        }
        if (_cursor.isNull(_cursorIndexOfTimeFrom)) {
          _result.time_from = null;
        } else {
          _result.time_from = _cursor.getString(_cursorIndexOfTimeFrom);
        }
        if (_cursor.isNull(_cursorIndexOfTimeTo)) {
          _result.time_to = null;
        } else {
          _result.time_to = _cursor.getString(_cursorIndexOfTimeTo);
        }
        if (_cursor.isNull(_cursorIndexOfActId)) {
          _result.act_id = null;
        } else {
          _result.act_id = _cursor.getInt(_cursorIndexOfActId);
        }
        if (_cursor.isNull(_cursorIndexOfPiles)) {
          _result.piles = null;
        } else {
          _result.piles = _cursor.getString(_cursorIndexOfPiles);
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

  // Finds one row of type 'rent' attached to act aid, or null if none exists or aid is null.
  @Override
  public Result stilExistRent(Integer aid) {
    // The type filter is the literal 'rent'; other fields are not constrained, so any matching
    // rent row may be returned.
    final String _sql = "SELECT * FROM results WHERE type='rent' AND act_id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (aid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, aid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfScopeId = CursorUtil.getColumnIndexOrThrow(_cursor, "scope_id");
      final int _cursorIndexOfConstructiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "constructive_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCt = CursorUtil.getColumnIndexOrThrow(_cursor, "ct");
      final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
      final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
      final int _cursorIndexOfActId = CursorUtil.getColumnIndexOrThrow(_cursor, "act_id");
      final int _cursorIndexOfPiles = CursorUtil.getColumnIndexOrThrow(_cursor, "piles");
      final Result _result;
      if(_cursor.moveToFirst()) {
        _result = new Result();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfScopeId)) {
          _result.scope_id = null;
        } else {
          _result.scope_id = _cursor.getInt(_cursorIndexOfScopeId);
        }
        if (_cursor.isNull(_cursorIndexOfConstructiveId)) {
          _result.constructive_id = null;
        } else {
          _result.constructive_id = _cursor.getInt(_cursorIndexOfConstructiveId);
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _result.comment = null;
        } else {
          _result.comment = _cursor.getString(_cursorIndexOfComment);
        }
        if (_cursor.isNull(_cursorIndexOfCt)) {
          _result.ct = null;
        } else {
          _result.ct = _cursor.getFloat(_cursorIndexOfCt);
        }
        if (_cursor.isNull(_cursorIndexOfTimeFrom)) {
          _result.time_from = null;
        } else {
          _result.time_from = _cursor.getString(_cursorIndexOfTimeFrom);
        }
        if (_cursor.isNull(_cursorIndexOfTimeTo)) {
          _result.time_to = null;
        } else {
          _result.time_to = _cursor.getString(_cursorIndexOfTimeTo);
        }
        if (_cursor.isNull(_cursorIndexOfActId)) {
          _result.act_id = null;
        } else {
          _result.act_id = _cursor.getInt(_cursorIndexOfActId);
        }
        if (_cursor.isNull(_cursorIndexOfPiles)) {
          _result.piles = null;
        } else {
          _result.piles = _cursor.getString(_cursorIndexOfPiles);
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

  // Finds one unattached 'rent' row (act_id NULL), taking no arguments.
  @Override
  public Result stilExistNewRent() {
    // Zero argument slots are acquired because the SQL has no placeholders.
    final String _sql = "SELECT * FROM results WHERE type='rent' AND act_id IS NULL LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfScopeId = CursorUtil.getColumnIndexOrThrow(_cursor, "scope_id");
      final int _cursorIndexOfConstructiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "constructive_id");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCt = CursorUtil.getColumnIndexOrThrow(_cursor, "ct");
      final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "time_from");
      final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "time_to");
      final int _cursorIndexOfActId = CursorUtil.getColumnIndexOrThrow(_cursor, "act_id");
      final int _cursorIndexOfPiles = CursorUtil.getColumnIndexOrThrow(_cursor, "piles");
      final Result _result;
      if(_cursor.moveToFirst()) {
        _result = new Result();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfScopeId)) {
          _result.scope_id = null;
        } else {
          _result.scope_id = _cursor.getInt(_cursorIndexOfScopeId);
        }
        if (_cursor.isNull(_cursorIndexOfConstructiveId)) {
          _result.constructive_id = null;
        } else {
          _result.constructive_id = _cursor.getInt(_cursorIndexOfConstructiveId);
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _result.comment = null;
        } else {
          _result.comment = _cursor.getString(_cursorIndexOfComment);
        }
        if (_cursor.isNull(_cursorIndexOfCt)) {
          _result.ct = null;
        } else {
          _result.ct = _cursor.getFloat(_cursorIndexOfCt);
        }
        if (_cursor.isNull(_cursorIndexOfTimeFrom)) {
          _result.time_from = null;
        } else {
          _result.time_from = _cursor.getString(_cursorIndexOfTimeFrom);
        }
        if (_cursor.isNull(_cursorIndexOfTimeTo)) {
          _result.time_to = null;
        } else {
          _result.time_to = _cursor.getString(_cursorIndexOfTimeTo);
        }
        if (_cursor.isNull(_cursorIndexOfActId)) {
          _result.act_id = null;
        } else {
          _result.act_id = _cursor.getInt(_cursorIndexOfActId);
        }
        if (_cursor.isNull(_cursorIndexOfPiles)) {
          _result.piles = null;
        } else {
          _result.piles = _cursor.getString(_cursorIndexOfPiles);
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

  // Returns an empty list because every column maps directly to Integer, Float or String, so no
  // type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
