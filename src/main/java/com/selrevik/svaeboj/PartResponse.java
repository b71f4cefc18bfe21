/*
 * Gson response model extending BaseResponse with a part's title, its HTML text and a list of
 * PartImage entries.
 */
package com.selrevik.svaeboj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PartResponse extends BaseResponse {
    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("html")
    public String html;

    /**
     * Starts as an empty list, so code reading it gets a non-null list unless the field is
     * reassigned.
     */
    List<PartImage> images = new ArrayList<>();
}
