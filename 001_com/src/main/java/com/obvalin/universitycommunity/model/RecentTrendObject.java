package com.obvalin.universitycommunity.model;

/**
 * 最近动态
 */
public class RecentTrendObject extends ResponseData {

	/** 用户ID*/
	public String userid;
	/** 动态类型*/
	public String rtype;
	/** 状态 */
	public String status;
	/** 创建时间 */
	public String createtime;
	/** 动态,用户发表帖子ID */
	public String topicid;

	/** 动态,用户发表帖子 */
	public String topictitle;
	/** 动态,用户发表帖子阅读次数 */
	public String topicviews;
	/** 动态,用户发表帖子评论次数 */
	public String topicreplies;
	/** 动态,用户发表帖子图片 */
	public String topicimageurl;
	/**内容 */
	public String topictext;

}
