package com.cmcc.wificity.movie.bean;

public final class FilmCommentItem {
	public String adminContent;
	public String averScore;
	public String content;
	public String filmId;
	public String filmName;
	public String logoUrl;
	public String score;
	public String adminName;
	public String source;
	public String time;
}
