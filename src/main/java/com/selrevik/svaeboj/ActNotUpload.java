/*
 * Room entity for the `acts_not_updloads_inet` table; each row stores a day, a worker id, a work
 * id and two text fields.
 */
package com.selrevik.svaeboj;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "acts_not_updloads_inet")
public class ActNotUpload {

    /**
     * Left null before insert so Room generates the key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public Integer id ;

    @ColumnInfo(name = "day")
    public Integer day;

    @ColumnInfo(name = "worker_id")
    public Integer workerId ;

    @ColumnInfo(name = "work_id")
    public Integer workId ;

    @ColumnInfo(name = "data_image")
    public String dataImage;

    @ColumnInfo(name = "data")
    public String data;

}
