/*
 * Room entity for the categories table that also carries screen state: a list of Part objects
 * grouped under the category and an expanded flag. Neither of these is stored in the table or
 * serialized.
 */
package com.selrevik.svaeboj;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Entity(tableName = "categories")
public class Category {
    // int, not Integer: screens compare it with == to Integer cat ids
    @PrimaryKey
    @Expose
    @SerializedName("id")
    public int id;

    @ColumnInfo(name = "title")
    @Expose
    @SerializedName("title")
    public String title;

    @Ignore
    private transient List<Part> parts = new ArrayList<>();

    @Ignore
    private transient boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean _expanded) {
        expanded = _expanded;
    }

    /**
     * Rebuilds the list if it is null, so addPart and other callers never have to check for null.
     */
    public List<Part> getParts() {
        if (parts == null) parts = new ArrayList<>();
        return parts;
    }

    public void addPart(Part part) {
        getParts().add(part);
    }
}
