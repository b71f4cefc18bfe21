/*
 * Holds idPhone, partId and partCt, which Gson reads and writes under the same JSON names. Setters
 * take a primitive int while getters return Integer, so a field stays null until it is set.
 * @Expose matters only to Gson instances built to exclude fields without it.
 */
package com.selrevik.svaeboj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperationalComingBody {

  @SerializedName("idPhone")
  @Expose
  private Integer idPhone;

  @SerializedName("partId")
  @Expose
  private Integer partId;

  @SerializedName("partCt")
  @Expose
  private Integer partCt;

  public Integer getIdPhone() {
    return idPhone;
  }

  public void setIdPhone(int _idPhone) {
    this.idPhone = _idPhone;
  }

  public Integer getPartId() {
    return partId;
  }

  public void setPartId(int _partId) {
    this.partId = _partId;
  }

  public Integer getPartCt() {
    return partCt;
  }

  public void setPartCt(int _partCt) {
    this.partCt = _partCt;
  }
}
