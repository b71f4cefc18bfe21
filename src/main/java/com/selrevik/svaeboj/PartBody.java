/*
 * Gson model extending EngineerBody with a part id, written under the JSON key partId.
 */
package com.selrevik.svaeboj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartBody extends EngineerBody {
    @Expose
    @SerializedName("partId")
    public Integer partId;
}
