/*
 * Maps each row of the waybills table to one object with public fields. Every column name is given
 * explicitly, so Java field names can differ from column names. All values are boxed, so any
 * column can be read or written as null.
 */
package com.selrevik.svaeboj;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "waybills")
public class Waybill {
    /**
     * Being a boxed Integer lets id stay null before insert, so SQLite assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer id;

    @ColumnInfo(name = "auto")
    public String auto;

    @ColumnInfo(name = "auto_type")
    public String autoType;

    @ColumnInfo(name = "km")
    public Integer km;

    @ColumnInfo(name = "date")
    public Integer date;

    @ColumnInfo(name = "gas_start")
    public Integer gasStart;

    @ColumnInfo(name = "gas_stop")
    public Integer gasStop;

    @ColumnInfo(name = "gas_fuel")
    public Integer gasFuel;

    @ColumnInfo(name = "time_start")
    public Integer timeStart;

    @ColumnInfo(name = "time_stop")
    public Integer timeStop;

    @ColumnInfo(name = "time_hours")
    public Integer timeHours;
}
