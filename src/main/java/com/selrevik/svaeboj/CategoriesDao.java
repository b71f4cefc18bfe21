/*
 * Room access to categories: insert-or-replace by id, a wipe of all rows, and a read of every row.
 */
package com.selrevik.svaeboj;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CategoriesDao {
    /**
     * REPLACE means that inserting an id already in the table overwrites that row's title.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Category category);

    @Query("DELETE FROM categories")
    void deleteAll();

    @Query("SELECT * FROM categories")
    List<Category> getAll();
}
