package com.cmcc.wificity.bbs.bean;

import java.io.Serializable;

/**
 * One reply under a comment (楼中楼).
 */
public class ReplyBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String content;
    private String date;
    private String postid;
    private String status;
    private String userid;
    private String username;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPostid() {
        return postid;
    }

    public void setPostid(String postid) {
        this.postid = postid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
