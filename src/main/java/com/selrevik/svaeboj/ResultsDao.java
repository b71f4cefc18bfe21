/*
 * Declares Room queries over the results table, reading rows for a given act_id separately from
 * rows whose act_id is null, and treating rows of type 'act' apart from the other results.
 */
package com.selrevik.svaeboj;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ResultsDao {


    /**
     * Comparing act_id to a null argument matches nothing in SQL, so rows with a null act_id are
     * read through getAll instead.
     */
    @Query("SELECT * FROM results WHERE act_id=:act_id AND type != 'act' ORDER BY id")
    List<Result> getByAct(Integer act_id);

    @Query("SELECT * FROM results WHERE act_id IS NULL AND type != 'act' ORDER BY id")
    List<Result> getAll();

    /**
     * REPLACE deletes any row that clashes on a unique key, such as the same id, then inserts this
     * one and returns its row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Result result);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(Result result);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(List<Result> result);

    @Query("SELECT * FROM results WHERE constructive_id=:constructive_id AND scope_id=:scope_id AND act_id=:aid LIMIT 1")
    Result stilExist(Integer constructive_id, Integer scope_id, Integer aid);

    @Query("SELECT * FROM results WHERE constructive_id=:constructive_id AND scope_id=:scope_id AND act_id IS NULL LIMIT 1")
    Result stilExistNew(Integer constructive_id, Integer scope_id);

    @Query("SELECT * FROM results WHERE type='rent' AND act_id IS NULL LIMIT 1")
    Result stilExistNewRent();

    /**
     * Without LIMIT, Room returns the first matching row when several rent rows share the act_id,
     * or null when none match.
     */
    @Query("SELECT * FROM results WHERE type='rent' AND act_id=:act_id")
    Result stilExistRent(Integer act_id);

    @Delete
    void delete(Result result);

    @Query("SELECT * FROM results WHERE act_id IS NULL AND type = 'act' LIMIT 1")
    Result getPhoto();


}
