/*
 * Room entity for the constructives table, also filled from JSON with Gson. Each row belongs to a
 * work through workId and is ordered within it by itemPos. getScopes reads the matching Scope rows
 * from the database on the calling thread, through the App singleton.
 */
package com.selrevik.svaeboj;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity(tableName = "constructives")
public class Constructive {
    @PrimaryKey
    @Expose
    @SerializedName("id")
    public Integer id;

    @ColumnInfo(name = "title")
    @Expose
    @SerializedName("title")
    public String title;

    @ColumnInfo(name = "file")
    @Expose
    @SerializedName("file")
    public String file;

    @ColumnInfo(name = "work_id")
    @Expose
    @SerializedName("workId")
    public Integer workId;

    @ColumnInfo(name = "field_width")
    @Expose
    @SerializedName("fieldWidth")
    public Integer fieldWidth;

    @ColumnInfo(name = "field_height")
    @Expose
    @SerializedName("fieldHeight")
    public Integer fieldHeight;

    @ColumnInfo(name = "up_text")
    @Expose
    @SerializedName("upText")
    public String upText;

    @ColumnInfo(name = "down_text")
    @Expose
    @SerializedName("downText")
    public String downText;

    @ColumnInfo(name = "item_pos")
    @Expose
    @SerializedName("itemPos")
    public Integer itemPos;

    // state of the accordion on the object screen
    public Boolean isExpanded = false;

    /**
     * A null flag, as read back from a NULL column, counts as collapsed.
     */
    public boolean isExpanded() {
        return isExpanded != null && isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    /**
     * Each call runs the query again with both this object's workId and id. Nothing is cached, and
     * the call needs App to have been created.
     */
    public List<Scope> getScopes() {
        AppDatabase appDB = App.getInstance().getDatabase();
        return appDB.scopeDao().byConstructive(workId, id);
    }
}
