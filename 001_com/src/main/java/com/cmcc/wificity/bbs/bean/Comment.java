/*
 * Serializable page of comments that pairs a list of CommentBean items with the page, pageSize,
 * totalPage and totalRecord values placing that list within the full set.
 */
package com.cmcc.wificity.bbs.bean;

import java.io.Serializable;
import java.util.List;

public class Comment implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<CommentBean> commentlist; //评论列表
    /**
     * Paging values are strings, so callers must parse them before any arithmetic, and an empty or
     * non-numeric value makes Integer.parseInt throw.
     */
    private String page; //当前页数
    private String pageSize; //每次读取的条数
    private String totalPage; //总页数
    private String totalRecord; //总条数
    public List<CommentBean> getCommentlist() {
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
    public void setCommentlist(List<CommentBean> commentlist) {
        this.commentlist = commentlist;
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
