/*
 * Gson model of one storage reply, holding its id, title, parts and categories behind getters,
 * plus whatever BaseResponse declares.
 */
package com.selrevik.svaeboj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StorageReponse extends BaseResponse {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Gson leaves these lists null when the JSON lacks the key, so callers must check before
     * iterating.
     */
    @SerializedName("parts")
    @Expose
    private ArrayList<Part> parts;
    @SerializedName("categories")
    @Expose
    private ArrayList<Category> categories;

    public String getTitle() {
        return title;
    }

    public Integer getId() {
        return id;
    }

    public ArrayList<Part> getParts() {
        return parts;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }
}
