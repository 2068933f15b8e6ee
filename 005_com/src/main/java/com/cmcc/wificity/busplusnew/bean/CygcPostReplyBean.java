/*
 * Pairs a return code with the CygcCommentBean for a reply, both held through plain accessors;
 * unlike the other beans here, it does not implement Serializable.
 */
package com.cmcc.wificity.busplusnew.bean;

/**
 * 回复帖子之后返回的回复信息实体
 */
public class CygcPostReplyBean {
    private CygcCommentBean cbean;
    private String retcode;//返回码
    public CygcCommentBean getCbean() {
        return cbean;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setCbean(CygcCommentBean bean) {
        this.cbean = bean;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }
}
