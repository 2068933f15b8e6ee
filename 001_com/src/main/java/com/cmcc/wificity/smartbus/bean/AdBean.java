/*
 * Carries one record of twelve values, eleven Strings and one Integer, through plain getters and
 * setters. There are no checks, conversions or derived values. Each setter stores whatever it is
 * given, null included, and each getter returns exactly what was last set, or null if nothing was.
 * The class is Serializable, so an instance can be passed or stored as a whole.
 */
package com.cmcc.wificity.smartbus.bean;

import java.io.Serializable;

public class AdBean implements Serializable{
    
    /**
     * Fixed stream version: Java serialization rejects bytes written under a different value, so
     * changing it makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    private String img;
    private String time;
    private String url;
    private String name;
    private String offline_time;
    private String online_time;
    private String type;
    private String client_rule;
    private String content;
    private String url_log;
    private String img_2;
    /**
     * The only non-String field; as an Integer it starts null, so unboxing getInterval() into an
     * int before setInterval has run throws NullPointerException.
     */
    private Integer interval;
    public String getClient_rule() {
        return client_rule;
    }
    public String getContent() {
        return content;
    }
    public String getImg() {
        return img;
    }
    public String getImg_2() {
        return img_2;
    }
    public Integer getInterval() {
        return interval;
    }
    public String getName() {
        return name;
    }
    public String getOffline_time() {
        return offline_time;
    }
    public String getOnline_time() {
        return online_time;
    }
    public String getTime() {
        return time;
    }
    public String getType() {
        return type;
    }
    public String getUrl() {
        return url;
    }
    public String getUrl_log() {
        return url_log;
    }
    public void setClient_rule(String client_rule) {
        this.client_rule = client_rule;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public void setImg(String img) {
        this.img = img;
    }
    public void setImg_2(String img_2) {
        this.img_2 = img_2;
    }
    public void setInterval(Integer interval) {
        this.interval = interval;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setOffline_time(String offline_time) {
        this.offline_time = offline_time;
    }
    public void setOnline_time(String online_time) {
        this.online_time = online_time;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public void setType(String type) {
        this.type = type;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public void setUrl_log(String url_log) {
        this.url_log = url_log;
    }

}
