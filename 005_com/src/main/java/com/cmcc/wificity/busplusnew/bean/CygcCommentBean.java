/*
 * Holds one comment on a post together with its image urls and its replies as CygcReplyBean
 * entries. It also carries per-viewer display state: whether the viewer has praised the comment,
 * the praise count, and whether all replies are shown. The accessors store and return values
 * directly, and the lists are kept by reference.
 */
package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 帖子评论实体
 */
public class CygcCommentBean implements Serializable {

    /**
     * A fixed version id of 1 keeps serialized instances compatible after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    private String postid;
    private String userid;
    private String username;
    private String headimg;
    private String date;
    private String content;
    private String level;//楼层
    /**
     * Primitive int that defaults to 0 when never set, unlike the string level field beside it.
     */
    private int in_whatfloor;//是第几楼
    private String status;
    private int in_whatpage;//第几页
    private String adminlevel;
    private List<String> imgurls;
    /**
     * Stored by reference and null until it is set, so code that walks the replies must check for
     * null before iterating.
     */
    private List<CygcReplyBean> replylist;
    /**
     * The field name carries the "is" prefix, so its accessors are isPraised and setPraised;
     * isShowAllReply follows the same pattern.
     */
    private boolean isPraised; //是否已经赞过
    private int praiseCount;//赞的人数
    /**
     * Primitive boolean, so a fresh instance reports false until setShowAllReply(true) is called.
     */
    private boolean isShowAllReply;//是否显示所有回复

    public String getAdminlevel() {
        return adminlevel;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getHeadimg() {
        return headimg;
    }

    public List<String> getImgurls() {
        return imgurls;
    }

    public int getIn_whatfloor() {
        return in_whatfloor;
    }

    public int getIn_whatpage() {
        return in_whatpage;
    }

    public String getLevel() {
        return level;
    }

    public String getPostid() {
        return postid;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public List<CygcReplyBean> getReplylist() {
        return replylist;
    }
    
    public String getStatus() {
        return status;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public boolean isPraised() {
        return isPraised;
    }

    public boolean isShowAllReply() {
        return isShowAllReply;
    }

    public void setAdminlevel(String adminlevel) {
        this.adminlevel = adminlevel;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setImgurls(List<String> imgurls) {
        this.imgurls = imgurls;
    }

    public void setIn_whatfloor(int in_whatfloor) {
        this.in_whatfloor = in_whatfloor;
    }

    public void setIn_whatpage(int in_whatpage) {
        this.in_whatpage = in_whatpage;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPostid(String postid) {
        this.postid = postid;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    /**
     * The parameter has the same name as the field, so "this." is required; without it, the
     * parameter would be assigned to itself and the field would never change.
     */
    public void setPraised(boolean isPraised) {
        this.isPraised = isPraised;
    }

    public void setReplylist(List<CygcReplyBean> replylist) {
        this.replylist = replylist;
    }

    public void setShowAllReply(boolean isShowAllReply) {
        this.isShowAllReply = isShowAllReply;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
