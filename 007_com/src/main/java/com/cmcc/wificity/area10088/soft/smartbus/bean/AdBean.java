/*
 * Holds one advertisement entry as a serializable bean of string fields plus an Integer interval.
 * Four fields, img, type, content and url, are public and also have accessors, so direct writes
 * and setters change the same value. The rest are reached only through getters and setters, which
 * store references without checks.
 */
package com.cmcc.wificity.area10088.soft.smartbus.bean;

import java.io.Serializable;

public class AdBean implements Serializable
{

    /**
     * Changing this breaks deserialization of instances serialized under the old value.
     */
    private static final long serialVersionUID = 1L;

    public String img;

    private String img_2;

    public String type;

    private String name;

    public String content;

    /**
     * A boxed Integer, so it is null when never set. Unboxing a null result of getInterval into an
     * int throws NullPointerException.
     */
    private Integer interval;

    /**
     * This field and the online and offline times are kept as raw strings. Nothing in this class
     * parses or compares them, so any format check falls to the caller.
     */
    private String time;

    private String online_time;

    private String offline_time;

    public String url;

    private String client_rule;

    private String url_log;

    public String getImg()
    {
        return img;
    }

    public String getImg_2()
    {
        return img_2;
    }

    public String getType()
    {
        return type;
    }

    public String getName()
    {
        return name;
    }

    public String getContent()
    {
        return content;
    }

    public Integer getInterval()
    {
        return interval;
    }

    public String getTime()
    {
        return time;
    }

    public String getOnline_time()
    {
        return online_time;
    }

    public String getOffline_time()
    {
        return offline_time;
    }

    public String getUrl()
    {
        return url;
    }

    public String getClient_rule()
    {
        return client_rule;
    }

    public String getUrl_log()
    {
        return url_log;
    }

    public void setImg(String img)
    {
        this.img = img;
    }

    public void setImg_2(String img_2)
    {
        this.img_2 = img_2;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setInterval(Integer interval)
    {
        this.interval = interval;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public void setOnline_time(String online_time)
    {
        this.online_time = online_time;
    }

    public void setOffline_time(String offline_time)
    {
        this.offline_time = offline_time;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public void setClient_rule(String client_rule)
    {
        this.client_rule = client_rule;
    }

    public void setUrl_log(String url_log)
    {
        this.url_log = url_log;
    }
}
