/*
 * Maps one row of the works table to public nullable fields keyed by id, and asks the
 * responsibility DAO for a figure tied to that id.
 */
package com.selrevik.svaeboj;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "works")
public class Work {

    @PrimaryKey()
    public Integer id;

    @ColumnInfo(name = "title")
    public String title;

    @ColumnInfo(name = "contract")
    public String contract;

    @ColumnInfo(name = "date")
    public Integer date;

    @ColumnInfo(name = "project")
    public String project;


    @ColumnInfo(name = "mobileze")
    public String mobileze;

    @ColumnInfo(name = "rent")
    public Integer rent;


    /**
     * Queries the app-wide database on every call and passes id unchanged, so a row not yet saved
     * sends null.
     */
    public  Integer ctResponsibilities(){
        AppDatabase appDB = App.getInstance().getDatabase();
        return appDB.responsibilityDao().ctByWork(id);
    }
}
