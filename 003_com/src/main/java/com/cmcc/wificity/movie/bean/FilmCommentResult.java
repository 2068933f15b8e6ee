package com.cmcc.wificity.movie.bean;

import java.util.List;

public final class FilmCommentResult {
	public String code;
	public String message;
	public List<FilmCommentItem> comments;
}
