/*
 * Holds one data-traffic entry, with every amount kept as the raw parsed string.
 */
package com.cmcc.wificity.useraccount.model;

public final class TrafficRecord {
    public String remain;
    public String privName;
    public String used;
    public String privType;
    public String total;
}
