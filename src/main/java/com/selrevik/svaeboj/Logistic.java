/*
 * Plain data holder with public boxed fields that default to null and has no methods or
 * validation.
 */
package com.selrevik.svaeboj;

public class Logistic{
    public Integer id;
    public Integer partId;
    public Integer date;
    public Integer ct;
    public String mark;
    public String comment;
    public String partTitle;
    public String unit;
    public String photo;

}
