/*
 * Room entity for table orders that also serves as the Gson model of an order. positions is marked
 * Ignore, so Room neither stores nor loads it. It is filled only from JSON and stays null on rows
 * read by OrderDao_Impl.getAll.
 */
package com.selrevik.svaeboj;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Entity(tableName = "orders")
public class Order {
    @PrimaryKey
    @Expose
    @SerializedName("id")
    public Integer id;

    @ColumnInfo(name = "ctime")
    @Expose
    @SerializedName("ctime")
    public Integer ctime;

    @ColumnInfo(name = "confirm")
    @Expose
    @SerializedName("confirm")
    public Integer confirm;

    @ColumnInfo(name = "storage_id")
    @Expose
    @SerializedName("storageId")
    public Integer storageId;

    /**
     * There is no ColumnInfo here, so the column takes the field name storageTitle, as the insert
     * SQL shows.
     */
    @Expose
    @SerializedName("storageTitle")
    public String storageTitle;

    @Ignore
    @Expose
    @SerializedName("positions")
    public ArrayList<OrderPosition> positions;

    public Integer getId() {
        return id;
    }

    public ArrayList<OrderPosition> getPositions() {
        return positions;
    }
}
