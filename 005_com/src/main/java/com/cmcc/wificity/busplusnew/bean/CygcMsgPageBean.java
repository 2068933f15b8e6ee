/*
 * Wraps one page of messages: the paging figures are kept as strings, together with the list of
 * CygcMsg entries and a CygcUserInfoBean, each held through plain accessors.
 */
package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户站内信实体
 */
public class CygcMsgPageBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String page;//当前第几页
    private String pageSize;//每页条数
    private String totalPage;//总页数
    private String totalRecord;//总记录数
    /**
     * Kept by reference and null until setMsglist is called. The page fields are never recomputed
     * from its size, so they match it only if callers set them consistently.
     */
    private List<CygcMsg> msglist;//消息列表
    /**
     * Stored exactly as given and may be null; getUserInfo returns that same reference.
     */
    private CygcUserInfoBean userInfo;
    
    public List<CygcMsg> getMsglist() {
        return msglist;
    }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public String getTotalRecord() {
        return totalRecord;
    }

    public CygcUserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setMsglist(List<CygcMsg> msglist) {
        this.msglist = msglist;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalRecord(String totalRecord) {
        this.totalRecord = totalRecord;
    }

    public void setUserInfo(CygcUserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
