/*
 * Mutable pair of public name and code strings, set and read directly.
 */
package com.cmcc.wificity.activity.bean;

public final class NameCodeBean {
    public String name;
    public String code;
}
