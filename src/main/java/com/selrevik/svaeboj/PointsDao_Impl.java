/*
 * Implements PointsDao over a Room database: rows of the points table are written from Point
 * objects, cleared in bulk, and read back into Point objects by constructive id or by constructive
 * id plus number. The constructor builds one insertion adapter and one shared delete statement,
 * and later calls reuse both; each query instead takes its own pooled statement. Writes run
 * between beginTransaction and endTransaction, so a thrown exception rolls them back. Reads map
 * each nullable column to a nullable field and keep SQL NULL as Java null.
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

public final class PointsDao_Impl implements PointsDao {
    /**
     * Database that every statement runs against; it also owns the transactions that insert and
     * deleteAll open and close.
     */
    private final RoomDatabase __db;

    /**
     * Compiles the insert SQL once and binds a Point into it on each insert call.
     */
    private final EntityInsertionAdapter<Point> __insertionAdapterOfPoint;

    /**
     * Reusable DELETE statement; deleteAll acquires it and must release it afterwards so later
     * calls can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PointsDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // The anonymous subclass supplies only the SQL text and the binding; the adapter compiles
        // and executes the statement when insert is called.
        this.__insertionAdapterOfPoint = new EntityInsertionAdapter<Point>(__db) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint conflict, such as a duplicate key, fail the
                // statement with an exception instead of replacing or skipping the row; bind fills
                // the ten placeholders in this column order.
                return "INSERT OR ABORT INTO `points` (`id`,`x`,`y`,`num`,`number`,`article`,`dobojnik`,`sampler`,`status`,`constructiveID`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final Point value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
                if (value.x == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.x);
                }
                if (value.y == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.y);
                }
                if (value.num == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.num);
                }
                if (value.number == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.number);
                }
                if (value.article == null) {
                    stmt.bindNull(6);
                } else {
                    // article and status are the only columns bound as text; every other field
                    // goes through bindLong.
                    stmt.bindString(6, value.article);
                }
                if (value.dobojnik == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.dobojnik);
                }
                if (value.sampler == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.sampler);
                }
                if (value.status == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.status);
                }
                if (value.constructiveID == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.constructiveID);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM points";
                return _query;
            }
        };
    }

    @Override
    public void insert(final Point point) {
        // Room check that throws if this blocking call is made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPoint.insert(point);
            // Marking success before endTransaction commits the row; if insert throws, this line
            // is skipped and endTransaction rolls the work back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled DELETE; the outer finally hands it back even when the delete
        // or the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                // Removes every row of points; an already empty table is not an error.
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
    public List<Point> byConstructiveId(final Integer constructiveId) {
        final String _sql = "SELECT * FROM points WHERE constructiveID=?";
        // Pooled query with one argument slot; the finally below releases it, so it must not be
        // kept after this method returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binding NULL makes the WHERE clause compare constructiveID=NULL, which is never true in
        // SQL. A null id therefore yields an empty list, not the rows whose constructiveID is
        // null.
        if (constructiveId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, constructiveId);
        }
        __db.assertNotSuspendingTransaction();
        // Runs the query with no cancellation signal; the finally below closes the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once, before the loop; getColumnIndexOrThrow throws
            // if the result lacks any of these columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
            final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfArticle = CursorUtil.getColumnIndexOrThrow(_cursor, "article");
            final int _cursorIndexOfDobojnik = CursorUtil.getColumnIndexOrThrow(_cursor, "dobojnik");
            final int _cursorIndexOfSampler = CursorUtil.getColumnIndexOrThrow(_cursor, "sampler");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfConstructiveID = CursorUtil.getColumnIndexOrThrow(_cursor, "constructiveID");
            // Sized from the cursor's row count; the list is empty, not null, when nothing
            // matches.
            final List<Point> _result = new ArrayList<Point>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Point _item;
                _item = new Point();
                // isNull is checked first so that a NULL column becomes a null field rather than
                // whatever number getInt would return for it.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getInt(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfX)) {
                    _item.x = null;
                } else {
                    _item.x = _cursor.getInt(_cursorIndexOfX);
                }
                if (_cursor.isNull(_cursorIndexOfY)) {
                    _item.y = null;
                } else {
                    _item.y = _cursor.getInt(_cursorIndexOfY);
                }
                if (_cursor.isNull(_cursorIndexOfNum)) {
                    _item.num = null;
                } else {
                    _item.num = _cursor.getInt(_cursorIndexOfNum);
                }
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                    _item.number = null;
                } else {
                    _item.number = _cursor.getInt(_cursorIndexOfNumber);
                }
                if (_cursor.isNull(_cursorIndexOfArticle)) {
                    _item.article = null;
                } else {
                    _item.article = _cursor.getString(_cursorIndexOfArticle);
                }
                if (_cursor.isNull(_cursorIndexOfDobojnik)) {
                    _item.dobojnik = null;
                } else {
                    _item.dobojnik = _cursor.getInt(_cursorIndexOfDobojnik);
                }
                if (_cursor.isNull(_cursorIndexOfSampler)) {
                    _item.sampler = null;
                } else {
                    _item.sampler = _cursor.getInt(_cursorIndexOfSampler);
                }
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _item.status = null;
                } else {
                    _item.status = _cursor.getString(_cursorIndexOfStatus);
                }
                if (_cursor.isNull(_cursorIndexOfConstructiveID)) {
                    _item.constructiveID = null;
                } else {
                    _item.constructiveID = _cursor.getInt(_cursorIndexOfConstructiveID);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled statement happens on both the normal
            // return and an exception path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Point byNumber(final Integer constructiveId, final Integer number) {
        final String _sql = "SELECT * FROM points WHERE constructiveID=? AND number=?";
        // Two argument slots: constructiveID is slot 1 and number is slot 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // As in byConstructiveId, a null argument is bound as NULL and then matches no row, so the
        // method returns null.
        if (constructiveId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, constructiveId);
        }
        _argIndex = 2;
        if (number == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, number);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
            final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfArticle = CursorUtil.getColumnIndexOrThrow(_cursor, "article");
            final int _cursorIndexOfDobojnik = CursorUtil.getColumnIndexOrThrow(_cursor, "dobojnik");
            final int _cursorIndexOfSampler = CursorUtil.getColumnIndexOrThrow(_cursor, "sampler");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfConstructiveID = CursorUtil.getColumnIndexOrThrow(_cursor, "constructiveID");
            final Point _result;
            // Only the first matching row is read. If several rows share this constructiveID and
            // number, which one comes first is not fixed, because the query has no ORDER BY.
            if (_cursor.moveToFirst()) {
                _result = new Point();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null;
                } else {
                    _result.id = _cursor.getInt(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfX)) {
                    _result.x = null;
                } else {
                    _result.x = _cursor.getInt(_cursorIndexOfX);
                }
                if (_cursor.isNull(_cursorIndexOfY)) {
                    _result.y = null;
                } else {
                    _result.y = _cursor.getInt(_cursorIndexOfY);
                }
                if (_cursor.isNull(_cursorIndexOfNum)) {
                    _result.num = null;
                } else {
                    _result.num = _cursor.getInt(_cursorIndexOfNum);
                }
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                    _result.number = null;
                } else {
                    _result.number = _cursor.getInt(_cursorIndexOfNumber);
                }
                if (_cursor.isNull(_cursorIndexOfArticle)) {
                    _result.article = null;
                } else {
                    _result.article = _cursor.getString(_cursorIndexOfArticle);
                }
                if (_cursor.isNull(_cursorIndexOfDobojnik)) {
                    _result.dobojnik = null;
                } else {
                    _result.dobojnik = _cursor.getInt(_cursorIndexOfDobojnik);
                }
                if (_cursor.isNull(_cursorIndexOfSampler)) {
                    _result.sampler = null;
                } else {
                    _result.sampler = _cursor.getInt(_cursorIndexOfSampler);
                }
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _result.status = null;
                } else {
                    _result.status = _cursor.getString(_cursorIndexOfStatus);
                }
                if (_cursor.isNull(_cursorIndexOfConstructiveID)) {
                    _result.constructiveID = null;
                } else {
                    _result.constructiveID = _cursor.getInt(_cursorIndexOfConstructiveID);
                }
            } else {
                // With no matching row the caller gets null, not an exception.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converter classes are listed for this DAO; every Point field above is bound and read
     * as a plain Integer or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
