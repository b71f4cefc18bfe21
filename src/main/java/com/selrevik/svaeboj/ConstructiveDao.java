/*
 * Room access to constructives: insert-or-replace, a wipe of all rows, the rows of one work sorted
 * by item_pos, and single-row lookups by id or by title.
 */
package com.selrevik.svaeboj;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ConstructiveDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Constructive constructive);

    @Query("DELETE FROM constructives")
    void deleteAll();

    /**
     * A null workId compares as = NULL, which is never true, so it returns an empty list rather
     * than the rows that have no work.
     */
    @Query("SELECT * FROM constructives WHERE work_id=:workId ORDER BY item_pos")
    List<Constructive> byWorkId(Integer workId);

    @Query("SELECT * FROM constructives WHERE id=:id LIMIT 1")
    Constructive byId(Integer id);

    /**
     * With duplicate titles there is no ORDER BY, so LIMIT 1 returns whichever matching row SQLite
     * reads first.
     */
    @Query("SELECT * FROM constructives WHERE title=:title LIMIT 1")
    Constructive byTitle(String title);
}
