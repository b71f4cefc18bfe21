/*
 * Room data access for the logistics table: write one Logistic row, read one row, or total the
 * counts for a part.
 */
package com.selrevik.svaeboj;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface LogisticsDao {
    @Insert
    void insert(Logistic object);
    @Delete
    void delete(Logistic object);
    @Update
    void update(Logistic object);
    @Query("SELECT * FROM logistics LIMIT 1")
    List<Logistic> getOne();

    /**
     * Returns null, not zero, when no row matches, because SQL SUM over no rows is NULL.
     */
    @Query("SELECT SUM(ct) FROM logistics WHERE part_id=:partId")
    Integer notSync(Integer partId);
}
