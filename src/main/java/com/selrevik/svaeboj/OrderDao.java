/*
 * Room access to table orders: insert replaces a row with the same id, deleteAll empties the
 * table, and getAll lists orders newest ctime first.
 */
package com.selrevik.svaeboj;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface OrderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Order order);

    @Query("DELETE FROM orders")
    void deleteAll();

    @Query("SELECT * FROM orders ORDER BY ctime DESC")
    List<Order> getAll();
}
