/*
 * Plain holder that pairs one string key with one string value.
 */
package com.cmcc.wificity.sjgo.bean;

public final class KeyValueBean
{

    public String key;

    public String value;

}
