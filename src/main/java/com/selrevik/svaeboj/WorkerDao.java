/*
 * Declares the workers table queries: a replace-on-conflict insert, a full wipe, a list sorted by
 * title, and single-row lookups by id or title that yield null on no match.
 */
package com.selrevik.svaeboj;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WorkerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Worker worker);

    @Query("DELETE FROM workers")
    void deleteAll();

    @Query("SELECT * FROM workers ORDER BY title ASC")
    List<Worker> getAll();

    @Query("SELECT * FROM workers WHERE id = :id LIMIT 1")
    Worker byId(Integer id);

    @Query("SELECT * FROM workers WHERE title = :title LIMIT 1")
    Worker byTitle(String title);
}
