/*
 * Room entity for the pdfs table: one document row with a title, a pdf string, a mark used as the
 * type filter, and the owning work id stored in column work_id.
 */
package com.selrevik.svaeboj;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "pdfs")
public class Pdf {
    @PrimaryKey
    @Nullable
    public Integer id;
    public String title;
    public String pdf;
    public String mark;
    @ColumnInfo(name = "work_id")
    public Integer workId;
}
