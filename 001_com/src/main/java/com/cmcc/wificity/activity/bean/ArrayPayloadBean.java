/*
 * Public-field holder for a title, subtitle, link, footer and a JSONArray of items.
 */
package com.cmcc.wificity.activity.bean;

import org.json.JSONArray;

public final class ArrayPayloadBean {
    public String title;
    public String subtitle;
    public String link;
    public String footer;
    public JSONArray items;
}
