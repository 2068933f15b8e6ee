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
}
