/*
 * Serializable record for one comment: author data, content, image URLs, praise state and a nested
 * list of ReplyBean items with its own paging. All state sits in plain fields behind getters and
 * setters with no validation. The reply page fields and isShowAllReply describe how far the nested
 * reply list has been paged.
 */
package com.cmcc.wificity.bbs.bean;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String content;
    private String date;
    private String headimg;
    /**
     * Null until set; the setter keeps the caller's list by reference, so later edits to that list
     * show through the getter.
     */
    private List<String> imgurls;

    /**
     * Floor and page read 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int in_whatfloor; // 回复的，所在楼层
    private int in_whatpage; // 回复的，所在楼层的页
    /**
     * isPraised and praiseCount are set independently, and nothing here keeps the count in step
     * when the flag changes.
     */
    private boolean isPraised; // 是否已经点赞
    private int praiseCount; // 点赞数量
    private String level;
    private String postid;
    /**
     * Null until set; when a comment is serialized, every reply in this list is serialized with
     * it.
     */
    private List<ReplyBean> replylist;
    private String status;
    private String userid;
    private String username;
    private String adminlevel;
    /**
     * Both start at 0, the same value an unset int has, so 0 here also means that no reply page
     * has been recorded yet.
     */
    private int replylist_page = 0;// 默认0
    private int replylist_totalPage = 0;// 默认0
    private boolean isShowAllReply;// 是否已经显示所有回复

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

    public List<ReplyBean> getReplylist() {
        return replylist;
    }

    public int getReplylist_page() {
        return replylist_page;
    }

    public int getReplylist_totalPage() {
        return replylist_totalPage;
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

    /**
     * The getter isPraised pairs with the setter setPraised, so JavaBeans introspection sees a
     * boolean property named praised rather than isPraised.
     */
    public boolean isPraised() {
        return isPraised;
    }

    /**
     * The same naming applies here: isShowAllReply with setShowAllReply forms a property named
     * showAllReply, which starts false.
     */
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

    public void setPraised(boolean isPraised) {
        this.isPraised = isPraised;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setReplylist(List<ReplyBean> replylist) {
        this.replylist = replylist;
    }

    public void setReplylist_page(int replylist_page) {
        this.replylist_page = replylist_page;
    }

    public void setReplylist_totalPage(int replylist_totalPage) {
        this.replylist_totalPage = replylist_totalPage;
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
