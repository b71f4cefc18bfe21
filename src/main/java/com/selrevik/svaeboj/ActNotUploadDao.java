/*
 * Room access interface for `acts_not_updloads_inet`: count, list, lookup by id, insert that
 * aborts on conflict, and delete.
 */
package com.selrevik.svaeboj;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ActNotUploadDao {

    @Query("SELECT COUNT(*) FROM acts_not_updloads_inet")
    public Integer ct();

    @Query("SELECT * FROM acts_not_updloads_inet")
    public List<ActNotUpload> getAll();

    @Query("SELECT * FROM acts_not_updloads_inet WHERE id=:actId")
    public ActNotUpload byId(Integer actId);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    public long insert(ActNotUpload  act);

    /**
     * Room matches the row to delete by its primary key, so the passed object needs its id set.
     */
    @Delete
    public void delete(ActNotUpload act);

}
