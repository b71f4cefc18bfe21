/*
 * Carries a phone id and a device key under the JSON names idPhone and deviceKey.
 */
package com.selrevik.svaeboj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SyncBody {
    @SerializedName("idPhone")
    @Expose
    public Integer idPhone;

    @SerializedName("deviceKey")
    @Expose
    public String deviceKey;
}
