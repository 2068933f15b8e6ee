/*
 * Holds one movie's id, name, type and film list, with the response code, message and page.
 */
package com.cmcc.wificity.movie.bean;

import java.util.List;

//电影院放映信息
public final class MovieBean {
	public String movieId;
	public List<FilmBean> films;
	public String movieName;
	public String movieType;
	public String code;
	public String message;
	public String page;
}
