/*
 * Room access to acts rows: list all, fetch one by id (null when none), insert returning the row
 * id, update returning rows changed.
 */
package com.selrevik.svaeboj;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ActDao {
    @Query("SELECT * FROM acts")
    List<Act> getAll();

    @Query("SELECT * FROM acts WHERE id = :id LIMIT 1")
    Act byId(Integer id);

    @Insert
    long insert(Act act);

    @Update
    int update(Act act);
}
