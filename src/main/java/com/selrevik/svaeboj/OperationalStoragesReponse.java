/*
 * Gson-mapped server reply that adds parts and categories lists, read from JSON keys of the same
 * names, to the base response; a missing key leaves its list null.
 */
package com.selrevik.svaeboj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OperationalStoragesReponse extends BaseResponse {
  @SerializedName("parts")
  @Expose
  private List<Part> parts;

  @SerializedName("categories")
  @Expose
  private List<Category> categories;

  public List<Part> getParts() {
    return parts;
  }

  public List<Category> getCategories() {
    return categories;
  }
}
