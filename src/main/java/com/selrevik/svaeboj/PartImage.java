/*
 * Gson model for one image of a part, pairing a title string with a path string.
 */
package com.selrevik.svaeboj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartImage {
    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("path")
    public String path;
}
