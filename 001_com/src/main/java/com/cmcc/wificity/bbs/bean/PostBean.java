/*
 * Serializable record for one forum topic, laid out as a flat set of fields that follow the keys
 * listed in the class comment, plus nested objects for an activity, a page of comments, vote
 * options, related links and a vote. Every field is written and read only through plain getters
 * and setters, with no validation and no derived values, so parsing counts, flags or times is left
 * to the code that reads them. Most counts and flags are strings, while isImg is an int and
 * praiseFlag is a boolean, so each must be handled as its declared type. Nested objects and lists
 * are held by reference and are serialized together with the post.
 */
package com.cmcc.wificity.bbs.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 返回内容
userid:用户ID
androidUrl:跳转地址
formid:板块标识
formname:板块名称
topicId:帖子标识
topicTitle:帖子标题
topicViews:浏览量
topicIsTop:置顶
topicIsEssence:精华
topicIsNew:热门
topicReplies:回复量
topicColor:标题颜色
topicStatus:已读，未读标志
topicCategoryId:板块分类标识
bpostTime:发表时间
admin_level:用户权限等级
nickname:用户昵称
gradename:用户等级名称
postTime：最后回复时间
content:帖子的内容
headimage:用户头像
filenameDisplay:帖子的图片地址
isImg：帖子类型
praiseFlag：点赞标志
praiseCount：点赞数
comment：评论list
 * **/
public class PostBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null unless a caller attaches activity data, so readers must check for null before calling
     * into it.
     */
    private ActivityBean activity; // 活动
    private String admin_level;
    private String androidUrl;
    private String bpostTime;
    /**
     * Counts such as collectCount, praiseCount, topicViews and topicReplies are strings, so any
     * text, including an empty one, can be stored here, and Integer.parseInt throws on an empty or
     * non-numeric value.
     */
    private String collectCount; // 收藏数

    /**
     * Holds one Comment page object with its own list and paging values, not a single CommentBean.
     */
    private Comment comment; // 用户评论（一个）
    private String content;
    private String desc;// 描述
    private String filenameDisplay;
    private String formid; // 板块标识
    private String formname;// 板块名字
    /**
     * List fields keep the caller's list by reference, so changes made to that list later are
     * visible through the getter.
     */
    private List<String> imgurls;
    private String gradename;
    private String headimage;
    /**
     * The end marker is a string rather than a boolean, so comparisons must match the exact text
     * that was stored.
     */
    private String isEnd; // 标识投票帖子是否已经到了截止日期
    /**
     * An int type code; a post whose code was never set reads 0, the same as a post whose code is
     * 0.
     */
    private int isImg; // 帖子类型
    private String nickname; // 用户昵称
    /**
     * Null until set; each OptionBean in the list carries its own count, and nothing here totals
     * or checks them.
     */
    private List<OptionBean> optionlist; // 投票项列表
    /**
     * A primitive boolean, so it reads false until setPraiseFlag is called.
     */
    private boolean praiseFlag;// 是否已经点赞
    /**
     * This count is a string, unlike the int praiseCount in CommentBean, so a value cannot move
     * between the two without conversion.
     */
    private String praiseCount; // 点赞数量
    private String postTime;// 最后回复时间

    /**
     * Null until set, and serialized with the post along with every BbsRelatedLinksBean it holds.
     */
    private List<BbsRelatedLinksBean> relatedlinks; // 相关链接列表
    private String topicCategoryId;
    private String topicId;
    /**
     * topicId1 is separate from topicId; the two are set and read independently and nothing keeps
     * them equal.
     */
    private String topicId1;
    private String topicColor;
    private String topicReplies;
    private String userid;
    private String topicTitle;// 帖子标题
    private String topicViews;// 浏览量

    /**
     * Flag fields are strings whose values are not checked here, so any text is accepted.
     */
    private String topicIsEssence;// 精华标志
    private String topicIsHighlight;// 通告标志
    private String topicIsNew;// 热帖标志
    private String topicIsTop; // 置顶标志
    /**
     * Stored as whatever text the caller supplies; nothing here turns it into a boolean.
     */
    private String topicStatus;// 已读，未读标志
    private String type; // 类型（大类别）
    /**
     * Null unless set; it is held by reference and is serialized with the post.
     */
    private VoteBean vote;// 投票计数

    /**
     * Static accessor that returns the class's serialization constant 1L and does not depend on
     * any instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public String getAdmin_level() {
        return admin_level;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public String getBpostTime() {
        return bpostTime;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public Comment getComment() {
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

    public List<OptionBean> getOptionlist() {
        return optionlist;
    }

    public String getPostTime() {
        return postTime;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public List<BbsRelatedLinksBean> getRelatedlinks() {
        return relatedlinks;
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

    public VoteBean getVote() {
        return vote;
    }

    public boolean isPraiseFlag() {
        return praiseFlag;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public void setAdmin_level(String admin_level) {
        this.admin_level = admin_level;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public void setBpostTime(String bpostTime) {
        this.bpostTime = bpostTime;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public void setComment(Comment comment) {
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

    public void setOptionlist(List<OptionBean> optionlist) {
        this.optionlist = optionlist;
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

    public void setRelatedlinks(List<BbsRelatedLinksBean> relatedlinks) {
        this.relatedlinks = relatedlinks;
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

    public void setVote(VoteBean vote) {
        this.vote = vote;
    }

}
