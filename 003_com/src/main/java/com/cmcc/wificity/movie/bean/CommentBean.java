package com.cmcc.wificity.movie.bean;

import java.util.List;

public final class CommentBean {
	public String code;
	public String message;
	public String page;
	public List<FilmBean> films;
	public String url;
	public String userImage;
	public String userName;
	public String createTime;
	public String score;
	public String content;
	public String adminName;
	public String adminContent;
}
