/*
 * Mutable holder for one record of six values: a record id, a day number, worker and work ids, and
 * two strings named dataImage and data. Each value is set by the constructor and can be read or
 * replaced through its own getter and setter pair.
 */
package com.selrevik.svaeboj;

public class NotSendResult {
    private int id;
    private int day;
    private int workerId;
    private int workId;
    private String dataImage;
    private String data;

    /**
     * Stores the arguments exactly as given; nothing is validated, so either string may be null.
     */
    public NotSendResult(int id, int day, int workerId, int workId, String dataImage, String data) {
        this.id = id;
        this.day = day;
        this.workerId = workerId;
        this.workId = workId;
        this.dataImage = dataImage;
        this.data = data;
    }

    public void setId (int id) {
        this.id = id;
    }

    public int getId () {
        return id;
    }
    public void setDay (int day) {
        this.day = day;
    }

    public int getDay () {
        return day;
    }
    public void setWorkerId (int workerId) {
        this .workerId= workerId;
    }

    public int getWorkerId () {
        return workerId;
    }
    public void setWorkId (int workId) {
        this.workId = workId;
    }

    public int getWorkId () {
        return workId;
    }
    public void setDataImage (String dataImage) {
        this.dataImage = dataImage;
    }

    public String getDataImage () {
        return dataImage;
    }
    public void setData (String data) {
        this.data = data;
    }

    public String getData () {
        return data;
    }


}
