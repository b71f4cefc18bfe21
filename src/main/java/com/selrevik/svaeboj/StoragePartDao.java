/*
 * Declares the reads and writes on the storages_parts table: adding one row, emptying the table,
 * and fetching rows by storage, by part or all at once, plus one storage–part pair's on_storage
 * count.
 */
package com.selrevik.svaeboj;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface StoragePartDao {
    @Insert
    long insert(StoragePart storagePart);

    @Query("DELETE FROM storages_parts")
    void deleteAll();

    @Query("SELECT on_storage FROM storages_parts WHERE storage_id=:storageId AND part_id=:partId")
    Integer getCtOnStorage(Integer storageId, Integer partId);

    @Query("SELECT * FROM storages_parts WHERE storage_id=:storageId ORDER BY title")
    List<StoragePart> getOnStorage(Integer storageId);

    @Query("SELECT * FROM storages_parts")
    List<StoragePart> getAll();

    @Query("SELECT * FROM storages_parts WHERE part_id=:partId")
    StoragePart byPartId(Integer partId);
}
