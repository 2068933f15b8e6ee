package com.cmcc.wificity.sjgo.bean;

import java.io.Serializable;

public class CommentBean implements Serializable {

	public String score;
	public String userName;
	public String userImg;
	public String commentDate;
	public String commentScore;
	public String commentText;
	public String reply;
	public String commentId;
	public String commentStatus;
	public String goodsId;
	public String goodsName;
	public String orderInfoId;
	public String receiveContact;
	public String userId;
	public String gmReply;
	public String rating;
	public String content;
	public String service;
	public String avatarUrl;
	public String nickname;
	public String date;

}
