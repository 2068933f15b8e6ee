/*
 * Holds one forum post: identity fields, topic flags and counts, author details, body, image urls,
 * and a CygcComment page of its comments. Most values, including counts such as topicViews,
 * praiseCount and collectCount, are strings that callers must parse before doing arithmetic, while
 * isImg is a primitive int and praiseFlag a primitive boolean. Each field has only a direct getter
 * and setter, and nothing links related fields; for example, setting comment does not update
 * topicReplies.
 */
package com.cmcc.wificity.busplusnew.bean;

import java.io.Serializable;
import java.util.List;

public class CygcPostBean implements Serializable {

    /**
     * A fixed version id of 1 keeps serialized posts readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    private String type;
    private String desc;
    /**
     * Despite its "is" prefix this field is a String, with accessors getIsEnd and setIsEnd, so
     * callers must compare it as text rather than test it as a boolean.
     */
    private String isEnd;
    private String topicId; // 帖子id

    /**
     * Separate from topicId and written by its own setter. Nothing in this class keeps the two in
     * step, so code that reads one cannot assume the other holds the same value.
     */
    private String topicId1; // 帖子id
    private String userid;
    private String topicCategoryId;
    private String formname;

    private String formid; // 论坛id
    private String topicTitle;
    private String topicViews; // 查看数
    private String topicReplies;
    private String topicStatus;
    /**
     * Stored as a string, so testing the top flag means comparing text rather than checking a
     * boolean; the same holds for topicIsHighlight, topicIsEssence and topicIsNew.
     */
    private String topicIsTop; // 置顶标识
    private String topicIsHighlight;
    private String topicIsEssence; // 精华
    private String topicIsNew;
    private String topicColor;
    private String bpostTime;
    private String postTime; // 发帖时间
    private String nickname;
    private String headimage;
    private String gradename;
    private String admin_level;
    private String filenameDisplay;
    private String content;
    /**
     * A string, so adding one after a like means parsing, incrementing and storing the result
     * back; for example, "4" becomes "5". A non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    private String praiseCount;//点赞的次数
    private String collectCount;//收藏次数
    /**
     * Primitive int that reads 0 when unset; its accessors are getIsImg and setIsImg.
     */
    private int isImg;
    /**
     * Primitive boolean, so it stays false until setPraiseFlag(true) is called.
     */
    private boolean praiseFlag;//本人是否赞过

    /**
     * Nested CygcComment holding the paged comment list; it is stored by reference and null until
     * set.
     */
    private CygcComment comment;//帖子评论
    
    /**
     * Stored by reference and null until set, so callers must check for null before iterating the
     * image urls.
     */
    private List<String> imgurls;

    public String getAdmin_level() {
        return admin_level;
    }

    public String getBpostTime() {
        return bpostTime;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public CygcComment getComment() {
        return comment;
    }

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public String getFilenameDisplay() {
        return filenameDisplay;
    }

    public String getFormid() {
        return formid;
    }

    public String getFormname() {
        return formname;
    }

    public String getGradename() {
        return gradename;
    }

    public String getHeadimage() {
        return headimage;
    }

    public List<String> getImgurls() {
        return imgurls;
    }

    public String getIsEnd() {
        return isEnd;
    }

    public int getIsImg() {
        return isImg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPostTime() {
        return postTime;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getTopicCategoryId() {
        return topicCategoryId;
    }

    public String getTopicColor() {
        return topicColor;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicId1() {
        return topicId1;
    }

    public String getTopicIsEssence() {
        return topicIsEssence;
    }

    public String getTopicIsHighlight() {
        return topicIsHighlight;
    }

    public String getTopicIsNew() {
        return topicIsNew;
    }

    public String getTopicIsTop() {
        return topicIsTop;
    }

    public String getTopicReplies() {
        return topicReplies;
    }

    public String getTopicStatus() {
        return topicStatus;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getTopicViews() {
        return topicViews;
    }

    public String getType() {
        return type;
    }

    public String getUserid() {
        return userid;
    }

    public boolean isPraiseFlag() {
        return praiseFlag;
    }

    public void setAdmin_level(String admin_level) {
        this.admin_level = admin_level;
    }

    public void setBpostTime(String bpostTime) {
        this.bpostTime = bpostTime;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public void setComment(CygcComment comment) {
        this.comment = comment;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFilenameDisplay(String filenameDisplay) {
        this.filenameDisplay = filenameDisplay;
    }

    public void setFormid(String formid) {
        this.formid = formid;
    }

    public void setFormname(String formname) {
        this.formname = formname;
    }

    public void setGradename(String gradename) {
        this.gradename = gradename;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public void setImgurls(List<String> imgurls) {
        this.imgurls = imgurls;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public void setIsImg(int isImg) {
        this.isImg = isImg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPraiseFlag(boolean praiseFlag) {
        this.praiseFlag = praiseFlag;
    }

    public void setTopicCategoryId(String topicCategoryId) {
        this.topicCategoryId = topicCategoryId;
    }

    public void setTopicColor(String topicColor) {
        this.topicColor = topicColor;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicId1(String topicId1) {
        this.topicId1 = topicId1;
    }

    public void setTopicIsEssence(String topicIsEssence) {
        this.topicIsEssence = topicIsEssence;
    }

    public void setTopicIsHighlight(String topicIsHighlight) {
        this.topicIsHighlight = topicIsHighlight;
    }

    public void setTopicIsNew(String topicIsNew) {
        this.topicIsNew = topicIsNew;
    }

    public void setTopicIsTop(String topicIsTop) {
        this.topicIsTop = topicIsTop;
    }

    public void setTopicReplies(String topicReplies) {
        this.topicReplies = topicReplies;
    }

    public void setTopicStatus(String topicStatus) {
        this.topicStatus = topicStatus;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public void setTopicViews(String topicViews) {
        this.topicViews = topicViews;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
