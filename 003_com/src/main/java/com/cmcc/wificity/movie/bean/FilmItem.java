package com.cmcc.wificity.movie.bean;

public final class FilmItem {
	public String filmId;
	public String logoUrl;
	public String filmName;
	public String score;
	public String totalCinemaNum;
	public String totalSeqNoNum;
	public String director;
	public String mainPerformer;
	public String wordComment;
	public String topSuperscript;
	public String releaseTime;
	public String statusText;
}
