/*
 * Room entity for table orders_parts: one stored line of an order, tied to it by order_id and read
 * back through OrderPartDao.byOrderId.
 */
package com.selrevik.svaeboj;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "orders_parts")
public class OrderPart {
    @PrimaryKey
    public Integer id;

    @ColumnInfo(name = "order_id")
    public Integer orderId;

    @ColumnInfo(name = "part_id")
    public Integer partId;

    @ColumnInfo(name = "title")
    public String title;

    @ColumnInfo(name = "unit")
    public String unit;

    @ColumnInfo(name = "ct")
    public Integer ct;
}
