package com.cmcc.wificity.movie.bean;

public final class Film {
	public String filmId;
	public String logoImageUrl;
	public String filmName;
	public String score;
	public String totalCinemaNum;
	public String totalSeqnoNum;
	public String director;
	public String mainPerformer;
	public String aWordComment;
	public String topSuperscript;
	public String releaseTime;
	public String actors;
	public String badgeType;
	public String cinemaCount;
	public String comment;
	public String filmImage;
	public String intro;
	public String label;
	public String name;
	public String posterUrl;
	public String rating;
	public String releaseDate;
	public String review;
	public String sessionCount;
	public String showCount;
	public String tag;
	public String title;
}
