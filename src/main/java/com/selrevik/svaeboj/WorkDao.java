/*
 * Declares the works-table access Room implements: aborting insert, delete-all, list-all, and
 * single-row lookups by id or by title.
 */
package com.selrevik.svaeboj;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WorkDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(Work work);

    @Query("DELETE FROM works")
    void deleteAll();

    @Query("SELECT * FROM works")
    List<Work> allWorks();

    @Query("SELECT * FROM works WHERE id=:id")
    Work byId(Integer id);

    /**
     * Nothing shown makes title unique; the implementation maps only the first matching row, or
     * returns null.
     */
    @Query("SELECT * FROM works WHERE title=:title")
    Work byTitle(String title);

}
