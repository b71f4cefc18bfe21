package com.selrevik.svaeboj;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

@Entity(tableName = "copros")
public class Copro {
    @PrimaryKey(autoGenerate = true)
    @NotNull
    public Integer id;
    public String title;
}
