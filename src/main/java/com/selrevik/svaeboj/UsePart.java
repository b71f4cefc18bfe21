/*
 * Holds five public boxed fields, all nullable, with no behavior.
 */
package com.selrevik.svaeboj;

public class UsePart {
    public Integer part_id;
    public String typeAuto;
    public Integer lastKm;
    public String gasStart;
    public Integer id;
}
