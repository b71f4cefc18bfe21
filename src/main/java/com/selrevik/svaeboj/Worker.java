package com.selrevik.svaeboj;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "workers")
public class Worker {
    @PrimaryKey
    @Expose
    @SerializedName("id")
    public Integer id;

    @ColumnInfo(name = "title")
    @Expose
    @SerializedName("title")
    public String title;

    @ColumnInfo(name = "password")
    @Expose
    @SerializedName("password")
    public Integer password;
}
