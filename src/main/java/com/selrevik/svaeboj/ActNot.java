/*
 * Room entity for the `acts_not_updloads` table, holding a title linked to a work id.
 */
package com.selrevik.svaeboj;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "acts_not_updloads")
public class ActNot {

    /**
     * Left null before insert so Room generates the key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public Integer id ;

    @ColumnInfo(name = "title")
    public String title;

    @ColumnInfo(name = "work_id")
    public Integer workId ;

}
