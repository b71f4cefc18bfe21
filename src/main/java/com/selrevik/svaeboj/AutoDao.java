/*
 * Room access to the autos table: a plain insert, a wipe of all rows, a lookup by title and a full
 * read.
 */
package com.selrevik.svaeboj;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AutoDao {
    /**
     * No conflict strategy is given, so inserting an id that already exists fails with a
     * constraint error.
     */
    @Insert
    long insert(Auto auto);

    @Query("DELETE FROM autos")
    void deleteAll();

    @Query("SELECT * FROM autos WHERE title=:title")
    Auto byTitle(String title);

    @Query("SELECT * FROM autos")
    List<Auto> getAll();
}
