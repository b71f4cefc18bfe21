/*
 * Gson request body with three integer ids. With Gson's default settings, fields left null are
 * left out of the JSON.
 */
package com.selrevik.svaeboj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfirmOrderBody {
    @SerializedName("idPhone")
    @Expose
    public Integer idPhone;

    @SerializedName("idOrder")
    @Expose
    public Integer idOrder;

    @SerializedName("idOperator")
    @Expose
    public Integer idOperator;
}
