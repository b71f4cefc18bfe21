/*
 * Gson request body that sends a list of OrderPosition entries together with a comment and phone
 * and operator ids; the boxed Integer fields stay null when unset.
 */
package com.selrevik.svaeboj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartsBody {
    @Expose
    @SerializedName("parts")
    public List<OrderPosition> parts;

    @Expose
    @SerializedName("comment")
    public String comment;

    @Expose
    @SerializedName("idPhone")
    public Integer idPhone;

    @Expose
    @SerializedName("idOperator")
    public Integer idOperator;
}
