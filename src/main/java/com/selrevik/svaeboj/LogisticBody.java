/*
 * Holds one logistics record for Gson to write as JSON, each private field under the name in its
 * SerializedName annotation. The class has only setters, so callers fill in the values and then
 * hand the object to Gson.
 */
package com.selrevik.svaeboj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogisticBody {
    @SerializedName("idPhone")
    @Expose
    private Integer idPhone;

    @SerializedName("partId")
    @Expose
    private Integer partId;

    @SerializedName("ct")
    @Expose
    private Integer ct;

    @SerializedName("date")
    @Expose
    private Integer date;

    @SerializedName("mark")
    @Expose
    private String mark;

    @SerializedName("comment")
    @Expose
    private String comment;

    @SerializedName("unit")
    @Expose
    private String unit;

    @SerializedName("partTitle")
    @Expose
    private String partTitle;

    /**
     * This setter takes a primitive int, unlike the Integer setters below. It can't reset idPhone
     * to null, and passing a null Integer throws on unboxing at the call site.
     */
    public void setIdPhone(int _idPhone) {
        idPhone = _idPhone;
    }

    public void setPartId(Integer _partId) {
        partId = _partId;
    }

    public void setCt(Integer _ct) {
        ct = _ct;
    }

    public void setDate(Integer _date) {
        date = _date;
    }

    public void setMark(String _mark) {
        mark = _mark;
    }

    public void setComment(String _comment) {
        comment = _comment;
    }

    public void setUnit(String _unit) {
        unit = _unit;
    }

    public void setPartTitle(String _partTitle) {
        partTitle = _partTitle;
    }
}
