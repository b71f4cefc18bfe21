/*
 * Room entity stored in the "accepts" table, recording a date alongside an old and a new worker
 * id.
 */
package com.selrevik.svaeboj;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "accepts")
public class Accept {
    /**
     * Room assigns the key on insert when id is null.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer id;

    public Integer date;

    @ColumnInfo(name = "old_worker_id")
    public Integer oldWorkerId;

    @ColumnInfo(name = "new_worker_id")
    public Integer newWorkerId;
}
