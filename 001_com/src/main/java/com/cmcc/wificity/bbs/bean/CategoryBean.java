/*
 * Serializable category record with an id, a name, a description and an icon URL, plus an optional
 * list of PostBean entries.
 */
package com.cmcc.wificity.bbs.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryBean implements Serializable{
    private static final long serialVersionUID = 1L;
    private String id; //标识
    private String name; //名称
    private String desc; //描述
    private String iconurl; //图标地址
    /**
     * Starts as null and the setter keeps the caller's list by reference; serializing a category
     * also serializes every PostBean in it, so the list itself must be a serializable type.
     */
    private List<PostBean> postbean;
    
    public String getDesc() {
        return desc;
    }
    public String getIconurl() {
        return iconurl;
    }
    public String getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public List<PostBean> getPostbean() {
        return postbean;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }
    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setPostbean(List<PostBean> postbean) {
        this.postbean = postbean;
    }
    
}
