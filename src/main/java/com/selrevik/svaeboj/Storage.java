/*
 * Plain data record for one storage, with each field bound by Gson annotations to the JSON key of
 * the same name; parts holds its Part entries.
 */
package com.selrevik.svaeboj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Storage {
    @Expose
    @SerializedName("id")
    public Integer id;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("parts")
    public ArrayList<Part> parts;

    public ArrayList<Part> getParts() {
        return parts;
    }

    @Override
    public String toString() {
        // Shows only the title when the object is rendered as text; a null title gives null.
        return title;
    }
}
