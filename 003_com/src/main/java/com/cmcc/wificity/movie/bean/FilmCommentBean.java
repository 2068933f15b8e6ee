package com.cmcc.wificity.movie.bean;

public final class FilmCommentBean {
	public String adminContent;
	public String averScore;
	public String content;
	public String filmId;
	public String filmName;
	public String logoImageUrl;
	public String score;
	public String adminName;
}
