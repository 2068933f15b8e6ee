/*
 * Serializable update flag plus download URL for a loading picture, with two string key constants.
 */
package com.cmcc.wificity.entity;

import java.io.Serializable;

public class LoadingPic implements Serializable {
	public static final String PRO_IS_CHANGE = "IS_CHANGE";
	public static final String PRO_URL = "URL";
    private static final long serialVersionUID = 1L;
    /**
     * 是否更新
     */
    private boolean is_change;
    /**
     * 下载路径
     */
    private String url;

    public String getUrl()
    {
        return url;
    }

    /**
     * The boolean is_change starts false, and bean naming for an isX getter gives the name
     * isIs_change.
     */
    public boolean isIs_change()
    {
        return is_change;
    }

    public void setIs_change(boolean is_change)
    {
        this.is_change = is_change;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }
}
