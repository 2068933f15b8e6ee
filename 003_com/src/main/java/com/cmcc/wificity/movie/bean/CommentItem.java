package com.cmcc.wificity.movie.bean;

public final class CommentItem {
	public String userImg;
	public String userName;
	public String createTime;
	public String score;
	public String content;
	public String adminName;
	public String adminContent;
	public String headline;
	public String summary;
	public String title;
}
