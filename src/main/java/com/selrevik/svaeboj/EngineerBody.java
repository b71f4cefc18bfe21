/*
 * Gson body holding one phone id, serialized under the key idPhone. The setter takes a primitive
 * int, so it never stores null.
 */
package com.selrevik.svaeboj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EngineerBody {

    @SerializedName("idPhone")
    @Expose
    private Integer idPhone;

    public Integer getIdPhone() {
        return idPhone;
    }

    public void setIdPhone(int _idPhone) {
        idPhone = _idPhone;
    }

}
