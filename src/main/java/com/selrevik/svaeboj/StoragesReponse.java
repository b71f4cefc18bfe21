/*
 * Gson model of a reply that lists storages, with a numeric result code and a message.
 */
package com.selrevik.svaeboj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StoragesReponse {
    @SerializedName("result")
    @Expose
    private int result;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("storages")
    @Expose
    private ArrayList<Storage> storages;

    /**
     * Only a result of exactly 1 counts as success. Values such as 0 or 2 give false, and so does
     * a missing field, since the int then stays 0.
     */
    public boolean getResult() {
        if (result == 1)
            return true;
        else
            return false;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Storage> getStorages() {
        return this.storages;
    }
}
