/*
 * Holds one forum topic as public string fields, together with its list of detail image URLs and
 * the forum and user objects attached to it. Being a ResponseData, topics can be ordered through
 * compareTo by naming any of these public fields, such as read or comment, with kind 1 giving
 * numeric order.
 */
package com.obvalin.universitycommunity.model;

import java.util.List;

/**
 * 帖子
 * 
 */
public class TopicObject extends ResponseData {

	/** 帖子id */
	public String id;
	/** 标题 */
	public String title;
	/** 发表时间 */
	public String time;
	/** 发表时间 2 */
	public String createTime2;
	/** 作者 */
	public String author;
	/** 作者id */
	public String authorId;

	/** 阅读量 */
	public String read;
	/** 评论量 */
	public String comment;
	public String rlyId;
	/** 总数 */
	public String totalCount;
	/** 状态 */
	public String status;
	/** 修改时间 */
	public String modifyTime;
	/** 修改人 */
	public String modifier;

	/** 版本号 */
	public String version;

	/** 主题文本 */
	public String topicText;
	public String tagImage;

	/** 版块id */
	public String forumId;
	/** 版块名称 */
	public String forumName;
	public String postsId;

	public String seq;

	/** 主题图片地址 */
	public String imageUrl;
	/** 详情里的图片列表 */
	public List<String> topicdetailImgUrl;
	/** 版块对象 */
	public ForumObject forumObj;
	/** 用户信息对象 */
	public UserInfoObject userInfoObj;

	@Override
	public String toString() {
		// Leaves out createTime2 and rlyId, so two topics differing only there print alike; the
		// nested forum and user objects print through their own toString, or as null.
		return "TopicObject [id=" + id + ", title=" + title + ", time=" + time
				+ ", author=" + author + ", authorId=" + authorId + ", read="
				+ read + ", comment=" + comment + ", totalCount=" + totalCount
				+ ", status=" + status + ", modifyTime=" + modifyTime
				+ ", modifier=" + modifier + ", version=" + version
				+ ", topicText=" + topicText + ", tagImage=" + tagImage
				+ ", forumId=" + forumId + ", forumName=" + forumName
				+ ", postsId=" + postsId + ", seq=" + seq + ", imageUrl="
				+ imageUrl + ", topicdetailImgUrl=" + topicdetailImgUrl
				+ ", forumObj=" + forumObj + ", userInfoObj=" + userInfoObj
				+ "]";
	}

}
