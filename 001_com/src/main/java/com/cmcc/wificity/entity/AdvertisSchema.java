/*
 * Holds one advertisement's identifiers, area code, titles, content, image and link URLs and type
 * strings as a serializable bean of plain getters and setters. It also offers getType,
 * getImageUrl, getTextName and getObject, which mirror same-named methods in ColumnSchema.
 */
package com.cmcc.wificity.entity;

import java.io.Serializable;

public class AdvertisSchema implements Serializable
{
	/**
	 * Changing this value makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -2380559424867344551L;
	private String adid;//广告id
    private String location_no;//渠道表代码
    private String areacode;//地市编码
    private String title;//广告标题
    private String titles;//地市广告标题
    private String content;//广告内容详情
    private String picurl;//图片 url
    private String actionurl;//广告链接地址
    private String androidUrl;
    private String msgtype;//消息类型
    private String adtype;//广告类型
    private String jump_direct;
    private String position;
    private String ad_index;

    /**
     * Always returns 1, the counterpart of the 0 that ColumnSchema.getType returns, so this value
     * separates ads from columns.
     */
    public int getType() {
		return 1;
	}

	/**
	 * Returns this same instance, not a copy.
	 */
	public Object getObject() {
		return this;
	}


    /**
     * Returns the link as stored; androidUrl is a separate field, and neither getter falls back to
     * the other.
     */
    public String getActionurl()
    {
        return this.actionurl;
    }

    public String getAd_index() {
		return ad_index;
	}

	public void setAd_index(String ad_index) {
		this.ad_index = ad_index;
	}

	public String getAdid()
    {
        return this.adid;
    }

    public String getAdtype()
    {
        return this.adtype;
    }

    public String getAndroidUrl() {
		return androidUrl;
	}

	public String getAreacode()
    {
        return this.areacode;
    }

    public String getContent()
    {
        return this.content;
    }

	/**
	 * Same value as getPicurl; both read picurl.
	 */
	public String getImageUrl() {
		return picurl;
	}

	public String getJump_direct() {
		return jump_direct;
	}

	public String getLocation_no() {
		return location_no;
	}

	public String getMsgtype()
    {
        return this.msgtype;
    }

    public String getPicurl()
    {
        return this.picurl;
    }

    public String getPosition() {
		return position;
	}

	/**
	 * Same value as getTitle; the titles field is not consulted here.
	 */
	public String getTextName() {
		return title;
	}

	public String getTitle()
    {
        return this.title;
    }

    public String getTitles()
    {
        return this.titles;
    }


    public void setActionurl(String actionurl)
    {
        this.actionurl = actionurl;
    }

    public void setAdid(String adid)
    {
        this.adid = adid;
    }

    public void setAdtype(String adtype)
    {
        this.adtype = adtype;
    }

    public void setAndroidUrl(String androidUrl) {
		this.androidUrl = androidUrl;
	}

	public void setAreacode(String areacode)
    {
        this.areacode = areacode;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

	public void setJump_direct(String jump_direct) {
		this.jump_direct = jump_direct;
	}

	public void setLocation_no(String location_no) {
		this.location_no = location_no;
	}

	public void setMsgtype(String msgtype)
    {
        this.msgtype = msgtype;
    }

    public void setPicurl(String picurl)
    {
        this.picurl = picurl;
    }

    public void setPosition(String position) {
		this.position = position;
	}

	public void setTitle(String title)
    {
        this.title = title;
    }

    public void setTitles(String titles)
    {
        this.titles = titles;
    }
}
