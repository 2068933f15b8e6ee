/*
 * Mutable pair of public key and value strings with no accessors.
 */
package com.cmcc.wificity.activity.bean;

public final class KeyValueBean {
    public String key;
    public String value;
}
