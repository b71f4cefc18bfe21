package com.selrevik.svaeboj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {
    @SerializedName("result") @Expose
    private int result;

    @SerializedName("message") @Expose
    private String message;

    public boolean getResult(){
        return result == 1;
    }

    public String getMessage(){
        return message;
    }
}
