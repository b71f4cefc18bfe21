/*
 * Room access interface for ActNot rows: lookup by work id, insert returning the new row id, and
 * clearing the whole table.
 */
package com.selrevik.svaeboj;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ActNotDao {


    @Query("SELECT * FROM acts_not_updloads WHERE work_id=:workId")
    public List<ActNot> getByWork(Integer workId);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    public long insert(ActNot  act);

    @Query("DELETE FROM acts_not_updloads")
    void deleteAll();

}
