/*
 * Implements WaybillDao on a RoomDatabase, turning Waybill objects into SQL parameters and cursor
 * rows back into Waybill objects. The constructor builds an insertion adapter and a shared delete
 * statement once, and the DAO methods reuse them. Writes run inside a transaction that commits
 * only when setTransactionSuccessful is reached; otherwise endTransaction rolls back. Reads copy
 * every column of each cursor row into a new Waybill. The INSERT column order, the bind indexes
 * and the column-name lookups must all match the @ColumnInfo names in Waybill.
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
public final class WaybillDao_Impl implements WaybillDao {
    private final RoomDatabase __db;

    // Built once in the constructor and reused for every insert call, so the INSERT text is not
    // rebuilt each time.
    private final EntityInsertionAdapter<Waybill> __insertionAdapterOfWaybill;

    // Pooled statement handle: it must be acquired before use and released afterwards, as
    // deleteAll does.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public WaybillDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWaybill = new EntityInsertionAdapter<Waybill>(__db) {
            @Override
            protected String createQuery() {
                // Placeholder positions follow this column list, so id is 1, km is 4 and
                // time_hours is 11; bind must use the same numbering.
                return "INSERT OR ABORT INTO `waybills` (`id`,`auto`,`auto_type`,`km`,`date`,`gas_start`,`gas_stop`,`gas_fuel`,`time_start`,`time_stop`,`time_hours`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final Waybill value) {
                // Each field binds NULL when it is null, because bindLong and bindString need a
                // value. A null id becomes NULL in the primary key, so SQLite generates the id.
                // With km = 120, position 4 receives the long 120.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
                if (value.auto == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.auto);
                }
                if (value.autoType == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.autoType);
                }
                if (value.km == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.km);
                }
                if (value.date == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.date);
                }
                if (value.gasStart == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.gasStart);
                }
                if (value.gasStop == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.gasStop);
                }
                if (value.gasFuel == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.gasFuel);
                }
                if (value.timeStart == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.timeStart);
                }
                if (value.timeStop == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.timeStop);
                }
                if (value.timeHours == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.timeHours);
                }
            }
        };
        // Shares one compiled DELETE so repeated deleteAll calls can reuse it rather than compile
        // the SQL again.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM waybills";
                return _query;
            }
        };
    }

    @Override
    public long insert(final Waybill waybill) {
        // Checks the calling context before any database work begins, so a disallowed call fails
        // early.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new row's id. Under OR ABORT, an insert that conflicts with an existing
            // id throws instead of returning, so the transaction is not marked successful and is
            // rolled back.
            final long _result = __insertionAdapterOfWaybill.insertAndReturnId(waybill);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired outside the transaction so the outer finally can always hand it back, even if
        // beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                // Removes every row. It succeeds on an empty table and deletes nothing.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Returning the statement to the pool here keeps later deleteAll calls from losing the
            // shared handle after a failure.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<Waybill> getAll() {
        final String _sql = "SELECT * FROM waybills";
        // The 0 means the query has no bind arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The false argument leaves the cursor unwrapped rather than copied into memory, and null
        // passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up once before the loop. A renamed or missing column throws here
            // instead of producing wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAuto = CursorUtil.getColumnIndexOrThrow(_cursor, "auto");
            final int _cursorIndexOfAutoType = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_type");
            final int _cursorIndexOfKm = CursorUtil.getColumnIndexOrThrow(_cursor, "km");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfGasStart = CursorUtil.getColumnIndexOrThrow(_cursor, "gas_start");
            final int _cursorIndexOfGasStop = CursorUtil.getColumnIndexOrThrow(_cursor, "gas_stop");
            final int _cursorIndexOfGasFuel = CursorUtil.getColumnIndexOrThrow(_cursor, "gas_fuel");
            final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
            final int _cursorIndexOfTimeStop = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stop");
            final int _cursorIndexOfTimeHours = CursorUtil.getColumnIndexOrThrow(_cursor, "time_hours");
            // The list is presized to the row count. An empty table yields an empty list, never
            // null.
            final List<Waybill> _result = new ArrayList<Waybill>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Waybill _item;
                _item = new Waybill();
                // Cursor.getInt cannot return null, so the isNull test is what keeps a NULL column
                // as a null field.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getInt(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfAuto)) {
                    _item.auto = null;
                } else {
                    // Text columns are read with getString; the numeric columns use getInt.
                    _item.auto = _cursor.getString(_cursorIndexOfAuto);
                }
                if (_cursor.isNull(_cursorIndexOfAutoType)) {
                    _item.autoType = null;
                } else {
                    _item.autoType = _cursor.getString(_cursorIndexOfAutoType);
                }
                if (_cursor.isNull(_cursorIndexOfKm)) {
                    _item.km = null;
                } else {
                    _item.km = _cursor.getInt(_cursorIndexOfKm);
                }
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _item.date = null;
                } else {
                    _item.date = _cursor.getInt(_cursorIndexOfDate);
                }
                if (_cursor.isNull(_cursorIndexOfGasStart)) {
                    _item.gasStart = null;
                } else {
                    _item.gasStart = _cursor.getInt(_cursorIndexOfGasStart);
                }
                if (_cursor.isNull(_cursorIndexOfGasStop)) {
                    _item.gasStop = null;
                } else {
                    _item.gasStop = _cursor.getInt(_cursorIndexOfGasStop);
                }
                if (_cursor.isNull(_cursorIndexOfGasFuel)) {
                    _item.gasFuel = null;
                } else {
                    _item.gasFuel = _cursor.getInt(_cursorIndexOfGasFuel);
                }
                if (_cursor.isNull(_cursorIndexOfTimeStart)) {
                    _item.timeStart = null;
                } else {
                    _item.timeStart = _cursor.getInt(_cursorIndexOfTimeStart);
                }
                if (_cursor.isNull(_cursorIndexOfTimeStop)) {
                    _item.timeStop = null;
                } else {
                    _item.timeStop = _cursor.getInt(_cursorIndexOfTimeStop);
                }
                if (_cursor.isNull(_cursorIndexOfTimeHours)) {
                    _item.timeHours = null;
                } else {
                    _item.timeHours = _cursor.getInt(_cursorIndexOfTimeHours);
                }
                // Rows are added in the cursor's order; the query has no ORDER BY, so that order
                // is whatever SQLite returns.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on success and on any exception, so the cursor is closed and the query object
            // goes back to its pool. The statement must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list because every Waybill field is an Integer or String, which need no
    // type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
