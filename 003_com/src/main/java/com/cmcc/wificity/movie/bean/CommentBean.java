package com.cmcc.wificity.movie.bean;

import java.util.List;

public final class CommentBean {
	public String userImage;
	public String userName;
	public String createTime;
	public String score;
	public String content;
	public String adminName;
	public String adminContent;
}
