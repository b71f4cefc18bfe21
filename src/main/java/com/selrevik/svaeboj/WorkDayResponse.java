/*
 * Adds one primitive int read from the JSON key "aid" to BaseResponse; it stays 0 when absent.
 */
package com.selrevik.svaeboj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkDayResponse extends BaseResponse {
    @Expose
    @SerializedName("aid")
    public int aid;
}
