/*
 * Holds one work item's responsibility row and turns its responsibility value into table check
 * marks.
 */
package com.selrevik.svaeboj;

public class Responsibility {
    public Integer id;

    public String title;

    public Integer workId;

    public String responsibility;

    public Integer itemPos;

    /**
     * Needs a non-null responsibility; values other than the two literals leave both marks empty.
     */
    public String mostoporaMark(){
        if (responsibility.equals("mostopora")) {
            return "\u2713";
        }
        return "";
    }

    public String customerMark(){
        if (responsibility.equals("customer")) {
            return "\u2713";
        }
        return "";
    }

}
