/*
 * Room entity for the points table; each row holds integer numbering and x and y values, an
 * article, a status and a sampler, and is keyed by id.
 */
package com.selrevik.svaeboj;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "points")
public class Point {
    @PrimaryKey
    public Integer id;
    public Integer constructiveID;
    public Integer num;
    public Integer number;
    public Integer dobojnik;
    public Integer x;
    public Integer y;
    public String article;
    public String status;
    public Integer sampler;
}
