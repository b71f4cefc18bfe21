/*
 * Holds binding id constants, where _all, zero, means every property.
 */
package com.selrevik.svaeboj;

public class BR {
    public static final int _all = 0;
}
