/*
 * Mutable record of label, value and code strings held in public fields.
 */
package com.cmcc.wificity.activity.bean;

public final class TripleStringBean {
    public String label;
    public String value;
    public String code;
}
