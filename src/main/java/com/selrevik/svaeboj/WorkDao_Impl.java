/*
 * Implements the works DAO on a RoomDatabase using SQLite statements and cursors. The constructor
 * builds two reusable statements on the same database: an insert adapter and a shared DELETE.
 * insert and deleteAll each run their statement inside a transaction of their own. The three
 * queries take a pooled RoomSQLiteQuery, bind their argument, and read the cursor by column name
 * into Work objects. They always close the cursor and release the query in finally. No type
 * converters are needed, because every column is an Integer or a String.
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
public final class WorkDao_Impl implements WorkDao {
    // Every method runs against this database, and the insert adapter and shared statement below
    // are created on it as well.
    private final RoomDatabase __db;

    // Holds the compiled INSERT and binds a Work into it; it is reused across calls rather than
    // rebuilt per insert.
    private final EntityInsertionAdapter<Work> __insertionAdapterOfWork;

    // Compiled DELETE shared between calls; each acquire must be paired with a release so that
    // later calls can reuse it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public WorkDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWork = new EntityInsertionAdapter<Work>(__db) {
            @Override
            protected String createQuery() {
                // INSERT OR ABORT matches the DAO's ABORT strategy. A row whose id already exists
                // fails with a constraint error and is not replaced. The seven placeholders,
                // numbered 1 to 7 in column order, must line up with the bind indexes below.
                return "INSERT OR ABORT INTO `works` (`id`,`title`,`contract`,`date`,`project`,`mobileze`,`rent`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final Work value) {
                // Each nullable field binds NULL explicitly, because unboxing a null Integer or
                // passing a null String to the typed bind would throw. A null id binds NULL into
                // the key column.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    // bindLong widens the Integer, so any int value fits without loss.
                    stmt.bindLong(1, value.id);
                }
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                if (value.contract == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.contract);
                }
                if (value.date == null) {
                    stmt.bindNull(4);
                } else {
                    // date is stored as a plain integer; no date conversion happens here or on
                    // read.
                    stmt.bindLong(4, value.date);
                }
                if (value.project == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.project);
                }
                if (value.mobileze == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.mobileze);
                }
                if (value.rent == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.rent);
                }
            }
        };
        // Recreated lazily by the shared-statement helper and handed out through acquire in
        // deleteAll.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM works";
                return _query;
            }
        };
    }

    @Override
    public long insert(final Work work) {
        // Throws if this thread is inside a Room suspending transaction, because this blocking
        // path must not run there.
        __db.assertNotSuspendingTransaction();
        // The transaction makes the insert commit or roll back as one unit.
        // setTransactionSuccessful must run before endTransaction, or the insert is rolled back.
        __db.beginTransaction();
        try {
            // Returns the new rowid. On a duplicate id the ABORT clause throws, so
            // setTransactionSuccessful is skipped and the finally block rolls back.
            final long _result = __insertionAdapterOfWork.insertAndReturnId(work);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released in the outer
        // finally. It goes back even if begin, the delete or commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                // Removes every row and discards the affected-row count. On an empty table it
                // succeeds and deletes nothing.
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
    public List<Work> allWorks() {
        final String _sql = "SELECT * FROM works";
        // Pooled query object with zero bind arguments; the finally block must release it after
        // the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory, and null means the query cannot be
        // cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws instead of filling the wrong field, so a schema change surfaces here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContract = CursorUtil.getColumnIndexOrThrow(_cursor, "contract");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "project");
            final int _cursorIndexOfMobileze = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileze");
            final int _cursorIndexOfRent = CursorUtil.getColumnIndexOrThrow(_cursor, "rent");
            // getCount sizes the list up front. An empty table yields an empty list, never null.
            final List<Work> _result = new ArrayList<Work>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Work _item;
                _item = new Work();
                // isNull is checked before each read because getInt returns 0 for a NULL column,
                // which would hide a missing value. For example, a row with rent NULL gives rent
                // null rather than 0.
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
                if (_cursor.isNull(_cursorIndexOfContract)) {
                    _item.contract = null;
                } else {
                    _item.contract = _cursor.getString(_cursorIndexOfContract);
                }
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _item.date = null;
                } else {
                    _item.date = _cursor.getInt(_cursorIndexOfDate);
                }
                if (_cursor.isNull(_cursorIndexOfProject)) {
                    _item.project = null;
                } else {
                    _item.project = _cursor.getString(_cursorIndexOfProject);
                }
                if (_cursor.isNull(_cursorIndexOfMobileze)) {
                    _item.mobileze = null;
                } else {
                    _item.mobileze = _cursor.getString(_cursorIndexOfMobileze);
                }
                if (_cursor.isNull(_cursorIndexOfRent)) {
                    _item.rent = null;
                } else {
                    _item.rent = _cursor.getInt(_cursorIndexOfRent);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query object returned to its pool even when mapping
            // throws partway through.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Work byId(final Integer id) {
        final String _sql = "SELECT * FROM works WHERE id=?";
        // One bind argument, filled at index 1 to match the single placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, and id=NULL is never true in SQL, so the lookup then finds nothing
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
            final int _cursorIndexOfContract = CursorUtil.getColumnIndexOrThrow(_cursor, "contract");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "project");
            final int _cursorIndexOfMobileze = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileze");
            final int _cursorIndexOfRent = CursorUtil.getColumnIndexOrThrow(_cursor, "rent");
            final Work _result;
            // moveToFirst is false when nothing matched, giving null. id is the primary key, so at
            // most one row can match.
            if (_cursor.moveToFirst()) {
                _result = new Work();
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
                if (_cursor.isNull(_cursorIndexOfContract)) {
                    _result.contract = null;
                } else {
                    _result.contract = _cursor.getString(_cursorIndexOfContract);
                }
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _result.date = null;
                } else {
                    _result.date = _cursor.getInt(_cursorIndexOfDate);
                }
                if (_cursor.isNull(_cursorIndexOfProject)) {
                    _result.project = null;
                } else {
                    _result.project = _cursor.getString(_cursorIndexOfProject);
                }
                if (_cursor.isNull(_cursorIndexOfMobileze)) {
                    _result.mobileze = null;
                } else {
                    _result.mobileze = _cursor.getString(_cursorIndexOfMobileze);
                }
                if (_cursor.isNull(_cursorIndexOfRent)) {
                    _result.rent = null;
                } else {
                    _result.rent = _cursor.getInt(_cursorIndexOfRent);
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
    public Work byTitle(final String title) {
        // Same mapping as byId but keyed on title, which the query does not constrain to one row.
        final String _sql = "SELECT * FROM works WHERE title=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null title binds NULL, which matches no row, so the result is null.
        if (title == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, title);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContract = CursorUtil.getColumnIndexOrThrow(_cursor, "contract");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, "project");
            final int _cursorIndexOfMobileze = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileze");
            final int _cursorIndexOfRent = CursorUtil.getColumnIndexOrThrow(_cursor, "rent");
            final Work _result;
            // With duplicate titles only the first row SQLite returns is mapped; the query has no
            // ORDER BY, so which row comes first is not fixed.
            if (_cursor.moveToFirst()) {
                _result = new Work();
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
                if (_cursor.isNull(_cursorIndexOfContract)) {
                    _result.contract = null;
                } else {
                    _result.contract = _cursor.getString(_cursorIndexOfContract);
                }
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _result.date = null;
                } else {
                    _result.date = _cursor.getInt(_cursorIndexOfDate);
                }
                if (_cursor.isNull(_cursorIndexOfProject)) {
                    _result.project = null;
                } else {
                    _result.project = _cursor.getString(_cursorIndexOfProject);
                }
                if (_cursor.isNull(_cursorIndexOfMobileze)) {
                    _result.mobileze = null;
                } else {
                    _result.mobileze = _cursor.getString(_cursorIndexOfMobileze);
                }
                if (_cursor.isNull(_cursorIndexOfRent)) {
                    _result.rent = null;
                } else {
                    _result.rent = _cursor.getInt(_cursorIndexOfRent);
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

    // Every column maps to a built-in Integer or String, so Room needs no TypeConverter classes
    // for this DAO.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
