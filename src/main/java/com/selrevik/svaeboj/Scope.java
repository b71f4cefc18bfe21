/*
 * Room entity for the scopes table, holding a scope's total and ready counts with their units and
 * formatting them as text.
 */
package com.selrevik.svaeboj;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "scopes")
public class Scope {

    @PrimaryKey
    public Integer id;
    @ColumnInfo(name = "consturctive_id")
    public Integer consturctiveId;
    @ColumnInfo(name = "work_id")
    public Integer workId;
    @ColumnInfo(name = "item_pos")
    public Integer itemPos;

    public String title;
    public String name;
    public String units;
    public String letter;
    public Integer ct;
    @ColumnInfo(name = "ct_ready")
    public Integer ctReady;

    public String html;

    public String strCounts(){

        // For ct 5, units m and ctReady 2 this gives 5 m followed by the ready count 2 m in
        // parentheses; with ctReady 0 it gives only 5 m.
        String counts = "" + ct + " " + units;
        if(ctReady > 0) counts += " (выполнено: " + "" + ctReady + " " + units + ")";

        return counts;
    }

    @Override
    public String toString() {
        return name;
    }

}
