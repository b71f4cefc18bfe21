/*
 * Room entity for the results table, whose fields are also mapped to JSON under the exposed names.
 * It adds two display helpers that turn a row into a list title and a value string. For ordinary
 * work results, both helpers look up the related scope and constructive rows through the app
 * database.
 */
package com.selrevik.svaeboj;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "results")
public class Result {

    @PrimaryKey(autoGenerate = true)
    @Expose
    @SerializedName("id")
    public Integer id;

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("scope_id")
    public Integer scope_id;

    @Expose
    @SerializedName("constructive_id")
    public Integer constructive_id;

    @Expose
    @SerializedName("time_from")
    public String time_from;

    @Expose
    @SerializedName("time_to")
    public String time_to;

    @Expose
    @SerializedName("ct")
    public Float ct;

    @Expose
    @SerializedName("comment")
    public String comment;

    @Expose
    @SerializedName("piles")
    public String piles;

    @Expose
    @SerializedName("act_id")
    public Integer act_id;


    /**
     * Four non-work types map straight to fixed labels. Any other type is titled from the
     * constructive title plus the scope name and title, and returns "Unknown" if either row is
     * absent.
     */
    public String getTitle(){
        if(type.equals("repair")) return "Ремонт";
        if(type.equals("dinner")) return "Обед";
        if(type.equals("idle")) return "Простой";
        if(type.equals("rent")) return "Аренда";
        if(type.equals("goods")) return "Доброе дело";

        Scope scope = App.getInstance().getDatabase().scopeDao().byId(scope_id);
        if(scope == null) return "Unknown";
        Constructive constructive = App.getInstance().getDatabase().constructiveDao().byId(constructive_id);
        if(constructive == null) return "Unknown";
        return constructive.title + " " + scope.name + " " + scope.title;
    }

    /**
     * Splits seconds into whole hours and leftover minutes, dropping remaining seconds: 3725 gives
     * h=1 and min=(3725-3600)/60=2, so "1 ч. 2 мин."; 59 gives "0 ч. 0 мин.".
     */
    private String humanTime(int ct){
        Integer h = ct / 3600;
        Integer min = 0;
        if(h > 0) min = (ct - h * 3600) / 60;
        else min = ct / 60;

        return h + " ч. " + min + " мин.";
    }

    public String getCt(){
        // Time-range types show their from and to strings even when ct is null, so this check must
        // come before the null test.
        if(type.equals("repair") || type.equals("dinner") || type.equals("idle")) return time_from + " - " + time_to;
        if(ct == null) return "";

        if(type.equals("rent")) {
            int seconds = Math.round(ct);
            return humanTime(seconds);
        }

        Scope scope = App.getInstance().getDatabase().scopeDao().byId(scope_id);
        if(scope == null) return "Unknown";
        // For rent and for scopes whose units match this literal, ct holds seconds rounded to the
        // nearest int; other scopes print the raw float.
        if(scope.units.equals("часы")) {
            int seconds = Math.round(ct);
            return humanTime(seconds);
        }
        else {
            return String.valueOf(ct);
        }
    }

}
