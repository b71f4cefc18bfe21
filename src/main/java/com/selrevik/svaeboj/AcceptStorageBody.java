/*
 * Gson body for reporting a handover: phone id, date, and the old and new worker ids, each under
 * the same JSON name.
 */
package com.selrevik.svaeboj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcceptStorageBody {
    @SerializedName("idPhone")
    @Expose
    public Integer idPhone;

    @SerializedName("date")
    @Expose
    public Integer date;

    @SerializedName("oldWorkerId")
    @Expose
    public Integer oldWorkerId;

    @SerializedName("newWorkerId")
    @Expose
    public Integer newWorkerId;
}
