/*
 * Serializable page of operation records: a list of PostStatusBean entries plus page, pageSize,
 * totalPage and totalRecord strings, which PostStatusParser fills from the result object of a
 * response.
 */
package com.cmcc.wificity.bbs.bean;

import java.io.Serializable;
import java.util.List;

public class PostStatus implements Serializable{
    private static final long serialVersionUID = 1L;
    /**
     * Stays null when the parsed data array is missing or empty, rather than becoming an empty
     * list, so readers must check for null.
     */
    private List<PostStatusBean> statuslist;
    private String page;
    private String pageSize;
    private String totalPage;
    private String totalRecord;
    public String getPage() {
        return page;
    }
    public String getPageSize() {
        return pageSize;
    }
    public List<PostStatusBean> getStatuslist() {
        return statuslist;
    }
    public String getTotalPage() {
        return totalPage;
    }
    public String getTotalRecord() {
        return totalRecord;
    }
    public void setPage(String page) {
        this.page = page;
    }
    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
    public void setStatuslist(List<PostStatusBean> statuslist) {
        this.statuslist = statuslist;
    }
    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }
    public void setTotalRecord(String totalRecord) {
        this.totalRecord = totalRecord;
    }
    
}
