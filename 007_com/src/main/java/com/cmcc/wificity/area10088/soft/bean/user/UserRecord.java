/*
 * Plain mutable record holding a count, a label and a code.
 */
package com.cmcc.wificity.area10088.soft.bean.user;

public final class UserRecord
{
    public int count;

    public String label;

    public int code;
}
