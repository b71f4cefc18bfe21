/*
 * Room data-access interface for the copros table: it inserts rows, finds one row by exact title,
 * lists all rows sorted by title, and empties the table.
 */
package com.selrevik.svaeboj;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CoprosDao {
    /**
     * With IGNORE, an insert that breaks a constraint is skipped, and Room returns -1 instead of
     * the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(Copro copro);

    @Query("SELECT * FROM copros WHERE title = :title LIMIT 1")
    Copro byTitle(String title);

    @Query("SELECT * FROM copros ORDER BY title ASC")
    List<Copro> getAll();

    @Query("DELETE FROM copros")
    void deleteAll();
}
