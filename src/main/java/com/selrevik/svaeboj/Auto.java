/*
 * Room entity for the autos table, also filled from JSON through Gson. Each field's JSON key is
 * the camelCase name, and its column is the snake_case name.
 */
package com.selrevik.svaeboj;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "autos")
public class Auto {
    @PrimaryKey
    @Expose
    @SerializedName("id")
    public Integer id;

    @ColumnInfo(name = "title")
    @Expose
    @SerializedName("title")
    public String title;

    @ColumnInfo(name = "gas_start")
    @Expose
    @SerializedName("gasStart")
    public Integer gasStart;

    @ColumnInfo(name = "last_km")
    @Expose
    @SerializedName("lastKm")
    public Integer lastKm;

    @ColumnInfo(name = "type_auto")
    @Expose
    @SerializedName("typeAuto")
    public String typeAuto;
}
