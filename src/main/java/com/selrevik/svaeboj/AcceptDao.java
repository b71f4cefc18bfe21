/*
 * Room access to accepts rows: read every row, insert one and get its row id, or delete one
 * matched by primary key.
 */
package com.selrevik.svaeboj;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AcceptDao {
    @Query("SELECT * FROM accepts")
    List<Accept> getAll();

    @Insert
    long insert(Accept accept);

    @Delete
    void delete(Accept accept);
}
