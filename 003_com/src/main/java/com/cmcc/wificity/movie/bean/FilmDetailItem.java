package com.cmcc.wificity.movie.bean;

import java.util.List;

public final class FilmDetailItem {
	public String filmName;
	public String score;
	public String director;
	public String mainPerformer;
	public String duration;
	public String releaseTime;
	public String filmClass;
	public String description;
	public List<PhotoItem> stills;
	public List<CommentItem> comments;
}
