package com.selrevik.svaeboj;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "scope")
public class Scope {

    @PrimaryKey
    public Integer id;
    public Integer consturctiveId;
    public Integer workId;
    public Integer itemPos;

    public String title;
    public String name;
    public String units;
    public String letter;
    public Integer ct;
    public Integer ctReady;

    public String html;

    public String strCounts(){

        String counts = "" + ct + " " + units;
        if(ctReady > 0) counts += " (выполнено: " + "" + ctReady + " " + units + ")";

        return counts;
    }

    @Override
    public String toString() {
        return name;
    }

}
