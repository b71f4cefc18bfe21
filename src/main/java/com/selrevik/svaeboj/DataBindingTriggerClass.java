/*
 * Empty class with no fields or methods, so it carries no state or behavior.
 */
package com.selrevik.svaeboj;

public class DataBindingTriggerClass {
}
