package com.cmcc.wificity.movie.bean;

import java.util.List;

public final class FilmBean {
	public String score;
	public String director;
	public String duration;
	public List<ImageBean> stills;
	public List<CommentBean> comments;
	public String filmName;
	public String mainPerformer;
	public String releaseTime;
	public String filmClass;
	public String description;
}
