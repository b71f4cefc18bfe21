/*
 * Room entity for the acts table; each row ties copro, work and worker ids to a day, a send day
 * and image data.
 */
package com.selrevik.svaeboj;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "acts")
public class Act {
    @PrimaryKey(autoGenerate = true)
    public Integer id;

    @ColumnInfo(name = "send_day")
    public Integer send_day;

    @ColumnInfo(name = "data_image")
    public String dataImage;

    /**
     * Marked as ignored, so Room neither stores nor loads it.
     */
    @Ignore
    public String data;

    @ColumnInfo(name = "copro_id")
    public Integer coproId;

    @ColumnInfo(name = "work_id")
    public Integer workId;

    @ColumnInfo(name = "worker_id")
    public Integer workerId;

    public Integer day;
}
