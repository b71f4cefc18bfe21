/*
 * Room DAO over points that inserts single rows, clears the table, and looks up points by
 * constructiveID, either all of them or one by number.
 */
package com.selrevik.svaeboj;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PointsDao {
    /**
     * With no conflict strategy given, Room aborts and throws when a point's id already exists.
     */
    @Insert
    void insert(Point point);

    @Query("DELETE FROM points")
    void deleteAll();

    @Query("SELECT * FROM points WHERE constructiveID=:identificator")
    List<Point> byConstructiveId(Integer identificator);

    /**
     * Room returns null when no row matches, and the first row returned when several share the
     * same number.
     */
    @Query("SELECT * FROM points WHERE constructiveID=:identificator AND number=:pointNumber")
    Point byNumber(Integer identificator, Integer pointNumber);
}
