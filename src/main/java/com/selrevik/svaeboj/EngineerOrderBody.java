/*
 * Gson body for an order: a phone id, a storage id and a list of OrderPosition items, serialized
 * under idPhone, storageId and positions.
 */
package com.selrevik.svaeboj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EngineerOrderBody {

    @SerializedName("idPhone")
    @Expose
    private Integer idPhone;

    @SerializedName("storageId")
    @Expose
    private Integer storageId;

    @SerializedName("positions")
    @Expose
    private ArrayList<OrderPosition> positions;

    public Integer getIdPhone() {
        return idPhone;
    }

    public void setIdPhone(int _idPhone) {
        idPhone = _idPhone;
    }

    public Integer getStorageId() {
        return storageId;
    }

    public void setStorageId(Integer _storageId) {
        storageId = _storageId;
    }

    public ArrayList<OrderPosition> getPositions() {
        return positions;
    }

    /**
     * Keeps the caller's list object itself, so items added to it later still appear when the body
     * is serialized.
     */
    public void setPositions(ArrayList<OrderPosition> _positions) {
        positions = _positions;
    }

}
