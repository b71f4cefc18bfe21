/*
 * Holds a sync reply that Gson fills from the JSON key in each field's SerializedName, on top of
 * whatever BaseResponse adds. It has three int values and ten lists of entities, from works to
 * actsNotUploads.
 */
package com.selrevik.svaeboj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SyncResponse extends BaseResponse {
    /**
     * If a key is missing from the JSON, the int fields keep 0 and the list fields stay null, so
     * code reading them must handle both.
     */
    @SerializedName("idPhone")
    @Expose
    public int idPhone;

    @SerializedName("glavMech")
    @Expose
    public int glavMech;

    @SerializedName("lastVersion")
    @Expose
    public int lastVersion;

    @SerializedName("works")
    @Expose
    public ArrayList<Work> works;

    @SerializedName("workers")
    @Expose
    public ArrayList<Worker> workers;

    @SerializedName("copros")
    @Expose
    public ArrayList<Copro> copros;

    @SerializedName("autos")
    @Expose
    public ArrayList<Auto> autos;

    @SerializedName("pdfs")
    @Expose
    public ArrayList<Pdf> pdfs;

    @SerializedName("constructives")
    @Expose
    public ArrayList<Constructive> constructives;

    @SerializedName("scopes")
    @Expose
    public ArrayList<Scope> scopes;

    @SerializedName("responsibilities")
    @Expose
    public ArrayList<Responsibility> responsibilities;

    @SerializedName("waybills")
    @Expose
    public ArrayList<Waybill> waybills;

    @SerializedName("actsNotUploads")
    @Expose
    public ArrayList<ActNot> actsNotUploads;
}
