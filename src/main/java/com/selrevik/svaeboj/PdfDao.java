/*
 * Room DAO over pdfs that inserts one row and returns its row id, clears the table, and lists or
 * counts rows matching a work id and mark.
 */
package com.selrevik.svaeboj;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PdfDao {
    @Insert
    long insert(Pdf pdf);

    @Query("DELETE FROM pdfs")
    void deleteAll();

    @Query("SELECT * FROM pdfs WHERE work_id=:workId AND mark=:type")
    List<Pdf> workDocsByType(Integer workId, String type);

    @Query("SELECT COUNT(id) FROM pdfs WHERE work_id=:workId AND mark=:type")
    int getCountByType(Integer workId, String type);
}
