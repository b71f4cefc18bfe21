/*
 * Gson-mapped work-day payload that adds work, worker, copro and date values plus a list of Result
 * positions to the inherited EngineerBody fields.
 */
package com.selrevik.svaeboj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkDayBody extends EngineerBody{

    @Expose
    @SerializedName("workId")
    public Integer workId;

    @Expose
    @SerializedName("workerId")
    public Integer workerId;

    @Expose
    @SerializedName("coproId")
    public Integer coproId;

    @Expose
    @SerializedName("positions")
    public List<Result> positions;

    /**
     * The date is a plain Integer, not a date type.
     */
    @Expose
    @SerializedName("date")
    public Integer date;

}
