package com.cmcc.wificity.movie.bean;

import java.util.List;

public final class FilmDetailResult {
	public String code;
	public String message;
	public String page;
	public List<FilmDetailItem> details;
}
