/*
 * Gson model of a part: each field is bound to the JSON key of the same name, and with Expose it
 * is included when Gson filters fields by that annotation. The getters and setters only read and
 * assign fields, with no conversion or checks. All numbers are boxed Integer, so a key absent from
 * the JSON leaves its field null, and callers that unbox one must handle that case.
 */
package com.selrevik.svaeboj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Part {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("catId")
    @Expose
    private Integer catId;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("unit")
    @Expose
    private String unit;

    @SerializedName("minimum")
    @Expose
    private Integer minimum;

    @SerializedName("onStorage")
    @Expose
    private Integer onStorage;

    @SerializedName("operationalCt")
    @Expose
    private Integer operationalCt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer _id) {
        this.id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String _title) {
        this.title = _title;
    }

    public Integer getMinimum() {
        return minimum;
    }

    public void setMinimum(Integer _minimum) {
        this.minimum = _minimum;
    }

    public Integer getOnStorage() {
        return onStorage;
    }

    public void setOnStorage(Integer _onStorage) {
        this.onStorage = _onStorage;
    }

    public Integer getCatId() {
        return catId;
    }

    public void setCatId(Integer _catId) {
        this.catId = _catId;
    }

    public Integer getOperationalCt() {
        return operationalCt;
    }

    public void setOperationalCt(Integer _operationalCt) {
        this.operationalCt = _operationalCt;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String _unit) {
        this.unit = _unit;
    }

}
