/*
 * Wraps one page of comments on a post: the paging figures are kept as strings next to the list of
 * CygcCommentBean entries, and all of them are set and read through plain accessors.
 */
package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 帖子评论实体
 */
public class CygcComment implements Serializable {

    private static final long serialVersionUID = 1L;
    private String page;//当前第几页
    private String pageSize;//每页条数
    private String totalPage;//总页数
    private String totalRecord;//总记录数
    /**
     * The list is stored and returned by reference, so changes a caller makes to it are seen by
     * every holder of this object. It is null until setCommentlist runs.
     */
    private List<CygcCommentBean> commentlist;//评论列表


    public List<CygcCommentBean> getCommentlist() {
        return commentlist;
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

    public void setCommentlist(List<CygcCommentBean> comments) {
        this.commentlist = comments;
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
}
