/*
 * Gson model of one order position: part id, title, count, unit and num, read and changed through
 * accessors. getPartTitle looks up the storage part with the same part id in the local database
 * and uses its title. It falls back to the position's own title when no such part is stored.
 */
package com.selrevik.svaeboj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderPosition {

    /**
     * id and unit have only getters, so their values come from JSON alone.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("partId")
    @Expose
    private Integer partId;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("ct")
    @Expose
    private Integer ct;

    @SerializedName("unit")
    @Expose
    private String unit;

    @SerializedName("num")
    @Expose
    private Integer num;

    public Integer getId() {
        return id;
    }

    public Integer getPartId() {
        return partId;
    }

    public void setPartId(Integer _partId) {
        this.partId = _partId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String _title) {
        this.title = _title;
    }

    public Integer getCt() {
        return ct;
    }

    public void setCt(Integer _ct) {
        this.ct = _ct;
    }

    public String getUnit() {
        return unit;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer _num) {
        this.num = _num;
    }

    // StorageActivity fills only the part id: the title comes from the storage
    public String getPartTitle() {
        // Queries the database on every call, so showing many positions runs one lookup per
        // position.
        StoragePart part = App.getInstance().getDatabase().storagePartDao().byPartId(partId);
        if (part == null) return title;
        return part.title;
    }
}
