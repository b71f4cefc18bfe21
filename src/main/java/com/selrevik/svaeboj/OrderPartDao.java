/*
 * Room access to orders_parts: insert replaces a row with the same id, deleteAll empties the
 * table, and byOrderId returns the lines whose order_id equals the argument.
 */
package com.selrevik.svaeboj;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface OrderPartDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(OrderPart orderPart);

    @Query("DELETE FROM orders_parts")
    void deleteAll();

    @Query("SELECT * FROM orders_parts WHERE order_id=:orderId")
    List<OrderPart> byOrderId(Integer orderId);
}
