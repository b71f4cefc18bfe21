/*
 * Declares the insert, delete-all and read-all operations on the waybills table; WaybillDao_Impl
 * supplies the SQL and bindings.
 */
package com.selrevik.svaeboj;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WaybillDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(Waybill waybill);

    @Query("DELETE FROM waybills")
    void deleteAll();

    @Query("SELECT * FROM waybills")
    List<Waybill> getAll();
}
