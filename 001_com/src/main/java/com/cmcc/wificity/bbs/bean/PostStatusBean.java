/*
 * Serializable record for one operation on a post: who acted, how many people, which topic and
 * forum, when, and whether it was read. PostStatusParser builds one for each element of the data
 * array and copies every key with optString, so a missing key becomes an empty string.
 */
package com.cmcc.wificity.bbs.bean;

import java.io.Serializable;

public class PostStatusBean implements Serializable {
    private static final long serialVersionUID = 1L;
//    topicTitle:帖子标题
//    userid:用户标识
//    nickname:操作人昵称
//    num:操作人人数
//    postId:帖子标识
//    forumName:栏目名称
//    isread:是否已读
//    operateId:操作ID
//    operateTime:操作时间
//    topicId:帖子主题id
//    topicCategoryId:板块分类标识
    
    private String forumName;
    /**
     * Every field is a string, including num and isread, so counts and the read flag need parsing
     * by the reader.
     */
    private String isread;
    private String nickname;
    private String num;
    private String operateId;
    private String operateTime;
    /**
     * postId and topicId are separate fields filled from their own keys, and nothing here keeps
     * them related.
     */
    private String postId;
    private String topicCategoryId;
    private String topicId;
    private String topicTitle;
    private String userid;
    public String getForumName() {
        return forumName;
    }
    public String getIsread() {
        return isread;
    }
    public String getNickname() {
        return nickname;
    }
    public String getNum() {
        return num;
    }
    public String getOperateId() {
        return operateId;
    }
    public String getOperateTime() {
        return operateTime;
    }
    public String getPostId() {
        return postId;
    }
    public String getTopicCategoryId() {
        return topicCategoryId;
    }
    public String getTopicId() {
        return topicId;
    }
    public String getTopicTitle() {
        return topicTitle;
    }
    public String getUserid() {
        return userid;
    }
    public void setForumName(String forumName) {
        this.forumName = forumName;
    }
    /**
     * Stores the isRead key's raw text unchanged, so an absent key gives an empty string rather
     * than false.
     */
    public void setIsread(String isread) {
        this.isread = isread;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public void setNum(String num) {
        this.num = num;
    }
    public void setOperateId(String operateId) {
        this.operateId = operateId;
    }
    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }
    public void setPostId(String postId) {
        this.postId = postId;
    }
    public void setTopicCategoryId(String topicCategoryId) {
        this.topicCategoryId = topicCategoryId;
    }
    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }
    public void setUserid(String userid) {
        this.userid = userid;
    }
    
}
