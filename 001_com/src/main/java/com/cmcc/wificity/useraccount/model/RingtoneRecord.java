/*
 * Holds one ringtone entry as raw strings parsed from the ringTones list.
 */
package com.cmcc.wificity.useraccount.model;

public final class RingtoneRecord {
    public String uploadType;
    public String tonePrice;
    public String toneName;
    public String toneCode;
    
}
